/*
 * Its three constructors mirror the usual view constructors, including the one that layout
 * inflation calls with attributes. Each passes straight to the parent view.
 */
package com.dratetec.bein.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' name for com.dratetec.utils.MyGridView. */
public class MyGridView extends com.dratetec.utils.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
