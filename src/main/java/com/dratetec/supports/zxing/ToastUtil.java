package com.dratetec.supports.zxing;

import android.content.Context;
import android.widget.Toast;

/** Short toasts, and the shared isShow switch that list screens use as their edit mode. */
public class ToastUtil {
    public static boolean isShow = false;

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
