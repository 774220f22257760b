/*
 * Has only a constructor, which forwards the activity, context and image list to the parent; every
 * adapter behaviour is inherited.
 */
package com.dratetec.bein.utils;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** The older screens' name for com.dratetec.utils.MyCommunGridViewAdapter. */
public class MyCommunGridViewAdapter extends com.dratetec.utils.MyCommunGridViewAdapter {

    public MyCommunGridViewAdapter(Activity activity, Context context, List<String> images) {
        super(activity, context, images);
    }
}
