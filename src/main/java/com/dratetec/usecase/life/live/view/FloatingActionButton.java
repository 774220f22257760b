package com.dratetec.usecase.life.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** One action of a FloatingActionMenu (my videos, forecast, go live), with its label as text. */
public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
