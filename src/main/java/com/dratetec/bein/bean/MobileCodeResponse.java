/*
 * Holds a single AuthCode string behind a plain getter and setter.
 */
package com.dratetec.bein.bean;

public class MobileCodeResponse {

	private String AuthCode;

	public String getAuthCode() {
		return AuthCode;
	}

	public void setAuthCode(String authCode) {
		AuthCode = authCode;
	}
}
