package com.dratetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView (a feed's images) that shows all its rows at full height inside a list row. */
public class DrateTecGridView extends GridView {

    public DrateTecGridView(Context context) {
        super(context);
    }

    public DrateTecGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
