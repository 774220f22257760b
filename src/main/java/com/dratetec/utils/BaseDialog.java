package com.dratetec.utils;

import android.app.AlertDialog;
import android.content.Context;

/** A confirm dialog: builder() gives the builder that takes the message and the two buttons. */
public class BaseDialog {
    private final Context context;

    public BaseDialog(Context context) {
        this.context = context;
    }

    public AlertDialog.Builder builder() {
        return new AlertDialog.Builder(context).setCancelable(true);
    }
}
