/*
 * Closes the screen on a rightward drag that begins at the left edge. dispatchTouchEvent sees each
 * touch before any view does: ACTION_DOWN records the start point and whether it lies in the edge
 * band, and ACTION_UP finishes the activity if the drag was long enough and mostly sideways.
 */
package com.dratetec.usecase.life.common.utils;

import android.view.MotionEvent;

import com.dratetec.usecase.life.BaseActivity;

/**
 * A detail screen that closes when the user drags right from its left edge, across at least a
 * third of the screen.
 */
public class SwipeBackActivity extends BaseActivity {
    /**
     * Edge band width in dp. At density 2.0 this is 48 px, so only a press at x ≤ 48 counts.
     */
    private static final int EDGE_DP = 24;
    private float downX;
    private float downY;
    private boolean fromEdge;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                fromEdge = downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_UP:
                if (fromEdge) {
                    fromEdge = false;
                    float dx = ev.getX() - downX;
                    int width = getWindow().getDecorView().getWidth();
                    // On a 1080 px wide window, dx must pass 360. A dx of 400 with a 450 px
                    // vertical shift is refused.
                    if (dx > width / 3f && dx > Math.abs(ev.getY() - downY)) {
                        finish();
                        // Returns without calling super, so the views beneath never get this up
                        // event.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                fromEdge = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
