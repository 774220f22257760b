/*
 * Compile-time switches for the live module: debug and filter flags both false, portrait
 * orientation, and a restart hint message.
 */
package com.dratetec.usecase.life.live.utils;

public class Config {
    public static final boolean DEBUG_MODE = false;
    public static final String HINT_ENCODING_ORIENTATION_CHANGED = "Encoding orientation had been changed. Stop streaming first and restart streaming will take effect";
    public static final boolean FILTER_ENABLED = false;
    public static final int SCREEN_ORIENTATION = 1;//  1 - Portrait,  0 - Landscape
}
