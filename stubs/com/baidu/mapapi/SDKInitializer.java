package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for Baidu's map SDK initializer (not served): the map engine is not rebuilt here. */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
