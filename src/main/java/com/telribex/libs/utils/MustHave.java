/*
 * Loads the WFYJni native library and exposes its native setNull.
 */
package com.telribex.libs.utils;

public class MustHave {

	static{
		 System.loadLibrary("WFYJni");
	}
	
	/**
	 * 由 WFYJni 本地库实现
	 */
	public native static void setNull();

}
