/*
 * Adds nothing. Its single constructor hands the activity, context and image list to the parent
 * adapter.
 */
package com.dratetec.bein.utils;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** The older screens' name for com.dratetec.utils.MyGridViewAdapter. */
public class MyGridViewAdapter extends com.dratetec.utils.MyGridViewAdapter {

    public MyGridViewAdapter(Activity activity, Context context, List<String> images) {
        super(activity, context, images);
    }
}
