/*
 * A badge TextView that places itself over a target view. The constructor takes the target out of
 * its parent and puts a FrameLayout at the same index with the same layout params, then adds the
 * target and the badge inside that frame. The badge starts GONE; show() turns the position setting
 * into FrameLayout gravity and makes the badge visible, so setBadgePosition takes effect only on
 * the next show(). If the target does not sit in a ViewGroup, the badge is never attached and
 * show() only changes its visibility.
 */
package com.dratetec.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge over a target view (the cart icon): the target is wrapped in a frame that
 * also holds this badge. Hidden until show().
 */
public class FloatView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;

    public FloatView(Context context, View target) {
        super(context);
        setGravity(Gravity.CENTER);
        // 4 dp of side padding, cut down to whole pixels by the cast.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setVisibility(View.GONE);
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target must leave its parent before the frame can take it, since a view can have
            // only one parent.
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(context);
            // Reusing the index and params keeps the frame exactly where the target was in the
            // parent's layout.
            parent.addView(frame, index, params);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Added after the target, so the badge is drawn on top of it.
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable round = new GradientDrawable();
        round.setColor(color);
        // A 100-pixel radius is more than half the height of a small badge, so its ends come out
        // fully round.
        round.setCornerRadius(100);
        setBackground(round);
    }

    /** 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre. */
    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    public void show() {
        // True only when the constructor placed the badge in a frame.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            switch (badgePosition) {
                case POSITION_TOP_LEFT:
                    lp.gravity = Gravity.LEFT | Gravity.TOP;
                    break;
                case POSITION_BOTTOM_LEFT:
                    lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case POSITION_BOTTOM_RIGHT:
                    lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
                case POSITION_CENTER:
                    lp.gravity = Gravity.CENTER;
                    break;
                // Position 2 and any value outside 1–5 land here and give top right.
                default:
                    lp.gravity = Gravity.RIGHT | Gravity.TOP;
                    break;
            }
            setLayoutParams(lp);
        }
        setVisibility(View.VISIBLE);
    }
}
