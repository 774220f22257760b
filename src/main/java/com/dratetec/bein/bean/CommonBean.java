package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * What every answer of the old bein endpoints carries: result is "1" on success, other codes
 * otherwise, as the callers compare it.
 */
public class CommonBean implements Serializable {

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
