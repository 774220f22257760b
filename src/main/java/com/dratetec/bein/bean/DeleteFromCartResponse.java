package com.dratetec.bein.bean;

import java.io.Serializable;

public class DeleteFromCartResponse extends CommonBean {

	public static class DeleteFromCart implements Serializable {


	}
}
