/*
 * Sets each item's offsets from its adapter position and the kind of layout manager. Grids split
 * the gap between columns, horizontal lists pad left and right, and all other managers pad top and
 * bottom. Only the first item, or the first grid row, gets the leading gap, while every item gets
 * the trailing one, so neighbouring gaps never double.
 */
package com.dratetec.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between a RecyclerView's items: space pixels between neighbours and at both ends.
 * A grid takes its columns from its layout manager; spanCount is kept as the callers give it.
 */
public class BeinSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public BeinSpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int columns = ((GridLayoutManager) lm).getSpanCount();
            // The item's column, counting one span per item; the left and right shares below then
            // add up to space between any two neighbours.
            int column = position % columns;
            // With 3 columns and a space of 30, column 0 gets left 30 and right 10, column 1 gets
            // left 20 and right 20, and column 2 gets left 10 and right 30. Each inner gap is
            // 10+20 or 20+10 = 30, and both outer edges get 30.
            outRect.left = space - column * space / columns;
            outRect.right = (column + 1) * space / columns;
            // Only the first row gets a top gap; later rows are spaced by the bottom offset of the
            // row above.
            if (position < columns) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Horizontal lists put the leading gap on the first item only and a trailing gap on
            // each item; the branch below does the same vertically for every other manager.
            outRect.left = position == 0 ? space : 0;
            outRect.right = space;
        } else {
            outRect.top = position == 0 ? space : 0;
            outRect.bottom = space;
        }
    }
}
