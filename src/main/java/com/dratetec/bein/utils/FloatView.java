package com.dratetec.bein.utils;

import android.content.Context;
import android.view.View;

/** The older screens' name for com.dratetec.utils.FloatView. */
public class FloatView extends com.dratetec.utils.FloatView {

    public FloatView(Context context, View target) {
        super(context, target);
    }
}
