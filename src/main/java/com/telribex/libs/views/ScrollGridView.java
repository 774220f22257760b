/*
 * Subclass that adds no behaviour: both constructors pass their arguments straight to the
 * same-named parent view, so layouts naming this class get that view unchanged.
 */
package com.telribex.libs.views;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' name for com.dratetec.usecase.life.common.ucrop.ScrollGridView. */
public class ScrollGridView extends com.dratetec.usecase.life.common.ucrop.ScrollGridView {

    public ScrollGridView(Context context) {
        super(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
