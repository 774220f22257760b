package com.dratetec.usecase.life.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A horizontal strip of items (recommendations, activities) that starts on its middle item.
 * With supportSwipeBack(true) it keeps its horizontal drags from the screen and lists around it.
 */
public class GalleryItem extends Gallery {
    private boolean keepDrags;

    public GalleryItem(Context context) {
        super(context);
    }

    public GalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void supportSwipeBack(boolean support) {
        this.keepDrags = support;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keepDrags && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
