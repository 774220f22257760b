/*
 * Decides from three version codes whether to prompt at all and whether the prompt may be
 * dismissed. updateApp reads the installed code through getVersionCode and returns at once if it
 * has reached nowVersion. Otherwise it builds a dialog whose positive button opens url with an
 * ACTION_VIEW intent.
 */
package com.dratetec.usecase.life.myupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

/**
 * Compares the installed version code with the server's versions. When a newer one exists it
 * offers the download address; below the minimum version the prompt can't be put off.
 */
public class UpdateAppUtil {

    public static void updateApp(final Context context, int nowVersion, int minVersion,
                                 final String url, String description) {
        int current = getVersionCode(context);
        if (current >= nowVersion) {
            return;
        }
        // Example: installed 5, nowVersion 7, minVersion 6 gives force true, so there is no back
        // or outside dismissal and no 以后再说 button; installed 6 gives a normal prompt that can be
        // dismissed.
        boolean force = current < minVersion;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(description)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog shown = builder.show();
        // The listener is replaced after show() because the dialog's own button handler dismisses
        // it; this one only opens the link, so a forced prompt stays up.
        if (force) {
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is below any positive version code, so a failed lookup leads to a prompt whenever
            // nowVersion is above 0.
            return 0;
        }
    }
}
