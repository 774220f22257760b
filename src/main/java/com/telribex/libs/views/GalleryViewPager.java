/*
 * A ViewPager that keeps touch gestures away from its parent and grandparent. Only the grandparent
 * may take a drag, and only one that pushes outward past the first or last page. lastX and the two
 * sliding flags carry direction across one gesture and are reset on ACTION_UP. The view must sit
 * at least two levels deep, and every event reaches super.onTouchEvent.
 */
package com.telribex.libs.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GalleryViewPager extends ViewPager {

    private float lastX;
    private boolean slidingRight;
    private boolean slidingLeft;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getCurrentItem() == 0) {

                    // On the first page, a move to the right (x not below lastX) frees the
                    // grandparent until a leftward move latches slidingRight. For example, with
                    // lastX 100, x 120 frees it; then x 90 latches, stores 90 and keeps the
                    // grandparent blocked for the rest of the gesture.
                    if (lastX <= ev.getX() && !slidingRight) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else {
                        slidingRight = true;
                        lastX = ev.getX();
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (getCurrentItem() == (getAdapter().getCount() - 1)) {
                    if (lastX >= ev.getX() && !slidingLeft) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        slidingLeft = true;
                        lastX = ev.getX();
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                slidingRight = false;
                slidingLeft = false;
                break;
        }
        super.onTouchEvent(ev);
        // Returns true whatever super returns, so this view consumes every event it is sent.
        return true;
    }
}
