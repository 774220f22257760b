package com.dratetec.constants;

/** Values the app learns at run time. */
public class Constant {
    /** The device's IMEI, once the phone permission is granted (MainActivity fills it). */
    public static String deviceId;
}
