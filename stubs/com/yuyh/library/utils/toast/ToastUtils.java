// Stand-in for yuyh's ToastUtils (not served): one long toast, reused so that only one shows at a time.
package com.yuyh.library.utils.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showSingleLongToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(application(), text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /** The caller hands no context, so the process's application is asked for. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
