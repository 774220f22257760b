/*
 * Lays out the row and its buttons side by side, then reveals the buttons by scrolling its
 * content. Touch handling decides whether a horizontal drag belongs to this row:
 * onInterceptTouchEvent takes the gesture, onTouchEvent scrolls by the finger's movement, and
 * lifting snaps the row open or closed through setStatus. A Scroller animates the snap, and
 * computeScroll applies its positions frame by frame.
 */
package com.dratetec.usecase.life.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that slides left to show its hidden buttons. The first child is the row itself and
 * fills the width; the second child (for example a delete button) sits to its right and shows
 * when the row is dragged open. The listener hears each open and close.
 */
public class SwipeListLayout extends ViewGroup {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Reflects the last value given to setStatus. It is not changed while a drag is under way.
     */
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once a drag qualifies. While it stays true, onInterceptTouchEvent keeps routing events
     * to onTouchEvent.
     */
    private boolean dragging;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener's start-open or start-close callback on every call, even when the status
     * does not change. onStatusChanged runs only when the value actually differs.
     */
    public void setStatus(Status status, boolean smooth) {
        int target = status == Status.Open ? hiddenWidth() : 0;
        if (listener != null) {
            if (status == Status.Open) {
                listener.onStartOpenAnimation();
            } else {
                listener.onStartCloseAnimation();
            }
        }
        if (smooth) {
            // The scroll lasts 200 ms and runs from the current offset to the target.
            // computeScroll moves the content as it goes.
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
            invalidate();
        } else {
            // Stops any running snap first, so that it cannot overwrite the jump on a later frame.
            scroller.abortAnimation();
            scrollTo(target, 0);
        }
        boolean changed = this.status != status;
        this.status = status;
        if (changed && listener != null) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * Only the second child's width sets how far the row can open. It is 0 when there is only one
     * child.
     */
    private int hiddenWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // The first child is forced to the full width. The others may take up to that width,
            // following their own layout width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Each side child is measured again at exactly the tallest child's height, so a button
        // fills the row from top to bottom.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children left to right starting at x = 0. With a 1080 px row and a 200 px button,
        // the button sits at 1080–1280, off screen until scrollX reaches 200.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Takes over once the finger has moved horizontally further than the touch slop
                // and more than it moved vertically. It then asks the parent list not to
                // intercept, so that list scrolling cannot steal the drag. lastX is reset here so
                // that scrolling starts from this point.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returns true to claim the gesture when no child consumed the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left increases scrollX. For example, scrollX 50, lastX 300 and a new x of
                // 280 give 70, which is then clamped to 0..hiddenWidth.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(hiddenWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps to whichever state is nearer. With a 200 px button, scrollX 101 opens the
                // row and 100 closes it.
                setStatus(getScrollX() > hiddenWidth() / 2 ? Status.Open : Status.Close, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the Scroller is still running, postInvalidate asks for another frame, which calls
        // this method again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
