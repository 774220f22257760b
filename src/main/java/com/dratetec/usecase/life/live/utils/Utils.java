package com.dratetec.usecase.life.live.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/** Small helpers of the live screens and the map: a toast, and a folder of the app's cache. */
public class Utils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** The path of the named folder in the app's internal cache, made when it is missing. */
    public static String getInternalCacheDirectory(Context context, String type) {
        File dir = type == null || type.length() == 0 ? context.getCacheDir() : new File(context.getCacheDir(), type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
