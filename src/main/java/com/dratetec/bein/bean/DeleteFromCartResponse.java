package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * Row model built by the screens from the old answers; fields as the callers read them.
 */
public class DeleteFromCartResponse extends CommonBean {

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class DeleteFromCart implements Serializable {


	}
}
