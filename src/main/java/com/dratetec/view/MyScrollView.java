/*
 * Turns the ScrollView's scroll changes into three callbacks for one listener: a start on the
 * first change of a run, the new vertical position on every change, and an end once no change has
 * come for IDLE_MS milliseconds. The scrolling flag and the posted endCheck runnable are the
 * shared state, and each change reposts endCheck, so the end fires only after movement stops. With
 * no listener set, changes are ignored.
 */
package com.dratetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position, and when a scroll starts and comes to rest, to
 * the screen (which fades its title bar or shows a back-to-top button).
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);

        void onScrollStart();

        void onScrollEnd();
    }

    private static final int IDLE_MS = 100;
    private OnScrollListener onScrollListener;
    private boolean scrolling;
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (onScrollListener != null) {
                onScrollListener.onScrollEnd();
            }
        }
    };

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        // Only the first change after an end reports a start; endCheck clears the flag again.
        if (!scrolling) {
            scrolling = true;
            onScrollListener.onScrollStart();
        }
        onScrollListener.onScroll(t);
        // Removing the pending check before posting it again pushes the end back with each change:
        // changes at 0, 50 and 120 ms end the scroll at 220 ms.
        removeCallbacks(endCheck);
        postDelayed(endCheck, IDLE_MS);
    }
}
