package com.dratetec.usecase.life.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Sizes and colours for the scrolling headers of the group and person pages. */
public class Utils {

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** The colour that lies the fraction (0..1) of the way from the start colour to the end colour. */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes, int endColorRes) {
        int start = ContextCompat.getColor(context, startColorRes);
        int end = ContextCompat.getColor(context, endColorRes);
        fraction = Math.max(0f, Math.min(1f, fraction));
        int a = mix(start >>> 24, end >>> 24, fraction);
        int r = mix((start >> 16) & 0xff, (end >> 16) & 0xff, fraction);
        int g = mix((start >> 8) & 0xff, (end >> 8) & 0xff, fraction);
        int b = mix(start & 0xff, end & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int mix(int from, int to, float fraction) {
        return (int) (from + (to - from) * fraction);
    }
}
