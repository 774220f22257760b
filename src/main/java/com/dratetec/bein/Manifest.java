/*
 * Holds the app's JPush message permission name as a string constant.
 */
package com.dratetec.bein;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.dratetec.bein.permission.JPUSH_MESSAGE";
	}
}
