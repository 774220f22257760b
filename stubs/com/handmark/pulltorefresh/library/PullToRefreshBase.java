// Stand-in for Android-PullToRefresh's PullToRefreshBase (apklib only): wraps a view; a pull past its top or bottom starts a refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allows(Mode direction) {
            return this == BOTH || this == direction;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    /**
     * BOTH is the starting mode here, while Android-PullToRefresh defaults to PULL_FROM_START, so
     * a view whose mode is never set also answers a pull at its bottom.
     */
    private Mode mode = Mode.BOTH;
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener2<T> listener;
    private float downY;
    private Mode pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    /** A one-way mode also becomes the current mode, as the callers read it after setting it. */
    public void setMode(Mode mode) {
        this.mode = mode;
        if (mode != Mode.BOTH) {
            currentMode = mode;
        }
    }

    /** The direction of the refresh in progress, or of the last one. */
    public Mode getCurrentMode() {
        return currentMode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only clears the flag; no loading header or footer is ever shown here, unlike the library,
     * which keeps its loading row in view until this call and then hides it.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** A pull that starts where the view can go no further is taken over from the view. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && pulling == null) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                if (dy > 0 && mode.allows(Mode.PULL_FROM_START) && isReadyForPullStart()) {
                    pulling = Mode.PULL_FROM_START;
                } else if (dy < 0 && mode.allows(Mode.PULL_FROM_END) && isReadyForPullEnd()) {
                    pulling = Mode.PULL_FROM_END;
                }
            }
        }
        return pulling != null;
    }

    /** The view follows half the pull; a release past 48dp starts the refresh. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == null) {
            return true;
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshableView.setTranslationY(pulling == Mode.PULL_FROM_START ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Mode direction = pulling;
                pulling = null;
                refreshableView.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy) > 48 * getResources().getDisplayMetrics().density) {
                    refresh(direction);
                }
                break;
        }
        return true;
    }

    private void refresh(Mode direction) {
        currentMode = direction;
        refreshing = true;
        if (listener != null) {
            if (direction == Mode.PULL_FROM_START) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }
}
