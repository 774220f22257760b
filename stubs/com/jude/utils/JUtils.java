// Stand-in for Jude's JUtils (not served): asks the ConnectivityManager whether a network is up.
package com.jude.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JUtils {
    private static Application application;

    /** The callers hand no context, so the process's application is asked for on each use. */
    static Application application() {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (current != application) {
            application = current;
            JActivityManager.watch(application);
        }
        return application;
    }

    public static boolean isNetWorkAvilable() {
        ConnectivityManager cm = (ConnectivityManager) application().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
