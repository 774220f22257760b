/*
 * Stacks its children vertically at the bottom end and adds its own "+" button after the inflated
 * children. It hides every other child until the menu is opened. toggle flips the opened flag and
 * sets the visibility of each non-menu child again. When closing on outside touches is on, a down
 * touch that reaches the layout itself closes an open menu.
 */
package com.dratetec.usecase.life.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A floating menu: a round "+" menu button, and the action buttons laid out in it, which show
 * while the menu is open. The screen handles the menu button's click (usually toggle()).
 */
public class FloatingActionMenu extends LinearLayout {
    private final FloatingActionButton menuButton;
    /**
     * Starts false, so the action buttons are hidden right after inflation.
     */
    private boolean opened;
    private boolean closedOnTouchOutside;
    private OnClickListener menuButtonClickListener;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new FloatingActionButton(context);
        menuButton.setText("+");
        // A listener set with setOnMenuButtonClickListener replaces the default toggle, so the
        // screen must then call toggle itself.
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuButtonClickListener != null) {
                    menuButtonClickListener.onClick(v);
                } else {
                    toggle(true);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so it is the last child, under the action buttons.
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showItems();
    }

    public void setClosedOnTouchOutside(boolean close) {
        this.closedOnTouchOutside = close;
    }

    public void setOnMenuButtonClickListener(OnClickListener listener) {
        this.menuButtonClickListener = listener;
    }

    /**
     * Each call flips the state, so two calls leave the menu as it was.
     */
    public void toggle(boolean animate) {
        opened = !opened;
        showItems();
    }

    private void showItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(opened ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches the children do not take reach here; consuming the down touch keeps the
        // rest of that gesture from the layout.
        if (closedOnTouchOutside && opened && event.getAction() == MotionEvent.ACTION_DOWN) {
            toggle(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
