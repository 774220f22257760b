package com.dratetec.utils;

import android.app.AlertDialog;
import android.content.Context;

/** The small dialog that a tapped name in a comment opens. */
public class MyDialog {

    public static void showdialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("查看用户资料")
                .setPositiveButton("确定", null)
                .show();
    }
}
