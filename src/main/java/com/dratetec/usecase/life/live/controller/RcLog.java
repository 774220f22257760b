package com.dratetec.usecase.life.live.controller;

import android.util.Log;

/** Debug log of the live chat connection. */
public class RcLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
