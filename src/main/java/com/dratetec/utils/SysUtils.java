/*
 * Converts dp to pixels and reads the screen width from the display metrics.
 */
package com.dratetec.utils;

import android.content.Context;

/** Screen sizes in pixels. */
public class SysUtils {

    public static int Dp2Px(Context context, float dp) {
        // Adding 0.5 rounds the result: 3 dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
