/*
 * Lets layouts and code in this package reference the view. Each of the three constructors
 * forwards to the parent's matching constructor, and all touch handling is inherited.
 */
package com.dratetec.bein.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' name for com.dratetec.utils.TextViewFixTouchConsume. */
public class TextViewFixTouchConsume extends com.dratetec.utils.TextViewFixTouchConsume {

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
