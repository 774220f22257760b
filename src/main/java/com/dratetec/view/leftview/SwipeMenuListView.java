/*
 * Wraps whatever adapter is set in a MenuAdapter that places each row's view in a SwipeListLayout
 * beside a horizontal strip of buttons built from a SwipeMenu. The menu creator fills that menu
 * once per newly built row, not on each bind; recycled rows keep their buttons and only swap their
 * content. The row's tag holds its current position, which button clicks and swipe callbacks read
 * when they fire. The creator must be set before rows are first built, since existing rows never
 * rebuild their menus.
 */
package com.dratetec.view.leftview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.usecase.life.common.utils.SwipeListLayout;

import java.util.List;

/**
 * A ListView whose rows slide left to show the buttons that the menu creator puts in a SwipeMenu.
 * A tap on a button reports the row's position and the button's index, and closes the row.
 */
public class SwipeMenuListView extends ListView {

    /**
     * position is the row's adapter position, and index is the button's place in the menu's item
     * list.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Start fires when a row begins its open animation; end fires on each status change of the
     * row.
     */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped; any other adapter is wrapped afresh on each
        // call.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Wraps each row of the screen's adapter in a swipe layout, with its menu to the right. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            // Forwarding the inner adapter's notifications makes the list refresh when the
            // screen's data changes.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeListLayout row;
            View content;
            // A recycled row has its content at child 0 and the menu at child 1; the inner adapter
            // may reuse the old content or return a new view, which then takes index 0 so the menu
            // stays second.
            if (convertView instanceof SwipeListLayout) {
                row = (SwipeListLayout) convertView;
                View old = row.getChildAt(0);
                content = inner.getView(position, old, parent);
                if (content != old) {
                    row.removeViewAt(0);
                    row.addView(content, 0);
                }
                // A recycled row may have been left open; closing it without animation keeps
                // another item from appearing already swiped.
                row.setStatus(SwipeListLayout.Status.Close, false);
            } else {
                row = new SwipeListLayout(getContext());
                content = inner.getView(position, null, parent);
                row.addView(content);
                row.addView(menuView(row));
                // A ListView expects AbsListView.LayoutParams on its rows.
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Set on every bind, so the callbacks of a recycled row report its new position.
            row.setTag(position);
            return row;
        }

        private View menuView(final SwipeListLayout row) {
            // The creator sees only an empty menu, not the position, so every row gets the same
            // buttons.
            final SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                // The icon goes above the title.
                if (item.getIcon() != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
                }
                if (item.getBackground() != null) {
                    button.setBackground(item.getBackground());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row starts closing with animation before the listener is told.
                        row.setStatus(SwipeListLayout.Status.Close, true);
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick((Integer) row.getTag(), menu, index);
                        }
                    }
                });
                // Each button is as wide as its item's width and as tall as the row.
                buttons.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Set once when the row is built; recycled rows keep it, and it reads the tag when
            // each callback fires.
            row.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
                @Override
                public void onStatusChanged(SwipeListLayout.Status status) {
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd((Integer) row.getTag());
                    }
                }

                @Override
                public void onStartCloseAnimation() {
                }

                @Override
                public void onStartOpenAnimation() {
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeStart((Integer) row.getTag());
                    }
                }
            });
            return buttons;
        }
    }
}
