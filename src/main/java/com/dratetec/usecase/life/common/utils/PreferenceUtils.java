package com.dratetec.usecase.life.common.utils;

import android.content.Context;

/** Key/value settings kept in a named preferences file, such as the user's "userInfo.json". */
public class PreferenceUtils {

    public static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void clear(Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
