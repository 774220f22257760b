package com.dratetec.utils;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** The picture grid of a person's or group's page header; cells as in MyGridViewAdapter. */
public class MyCommunGridViewAdapter extends MyGridViewAdapter {

    public MyCommunGridViewAdapter(Activity activity, Context context, List<String> images) {
        super(activity, context, images);
    }
}
