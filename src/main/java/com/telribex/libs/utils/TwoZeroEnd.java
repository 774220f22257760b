/*
 * Formats float or double values with exactly two decimals through one lazily created, shared
 * DecimalFormat("0.00"). The labelAndEnd variants prefix the yen sign, so 3.5 becomes "3.50" or
 * "¥3.50".
 */
package com.telribex.libs.utils;

import java.text.DecimalFormat;

public class TwoZeroEnd {
    private static DecimalFormat df = null;

    public static String end(float value) {
        return value(value);
    }

    public static String end(double value) {
        return value(value);
    }

    public static String labelAndEnd(float value) {
        String s = value(value);
        s = "\u00a5" + s;
        return s;
    }

    public static String labelAndEnd(double value) {
        String s = value(value);
        s = "\u00a5" + s;
        return s;
    }

    private static String value(double value) {
        if (df == null) {
            // The pattern pads to two decimals, so 2 becomes "2.00", and rounds extra digits with
            // DecimalFormat's default half-even mode.
            df = new DecimalFormat("0.00");
        }
        return df.format(value);
    }

    private static String value(float value) {
        if (df == null) {
            df = new DecimalFormat("0.00");
        }
        return df.format(value);
    }
}
