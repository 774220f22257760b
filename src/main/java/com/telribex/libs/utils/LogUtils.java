package com.telribex.libs.utils;

import android.util.Log;

/** Verbose logging that the application switches on or off once at start. */
public class LogUtils {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void v(Class<?> cls, String msg) {
        v(cls.getSimpleName(), msg);
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }
}
