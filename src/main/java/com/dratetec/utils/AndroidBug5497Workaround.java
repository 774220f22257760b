/*
 * Keeps an activity's content view sized to the part of the window that stays visible when the
 * soft keyboard opens. assistActivity must run after setContentView, because the constructor takes
 * the first child of android.R.id.content. The object then lives on through the global-layout
 * listener it registers. On each layout pass, resize compares the visible height with the last one
 * seen and, if it changed, sets the content height and asks for a new layout.
 */
package com.dratetec.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In a full-screen activity adjustResize does not shrink the content when the keyboard opens;
 * this resizes the content view to the visible part of the window itself.
 */
public class AndroidBug5497Workaround {
    private final View content;
    private final FrameLayout.LayoutParams params;
    /**
     * Starts at 0, so the first layout pass always goes through the resize branch.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        // Skipping unchanged heights matters because requestLayout below triggers another global
        // layout, which would otherwise resize again on every pass.
        if (usableHeight != usableHeightPrevious) {
            int full = content.getRootView().getHeight();
            int keyboard = full - usableHeight;
            // A gap larger than a quarter of the root is taken to be the keyboard: a root of 1920
            // with 1000 visible gives 920 > 480, so the height becomes 1000. A 100-pixel gap from
            // system bars stays under 480, and the view goes back to MATCH_PARENT.
            params.height = keyboard > full / 4 ? full - keyboard : FrameLayout.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
