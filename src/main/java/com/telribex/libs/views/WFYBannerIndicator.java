/*
 * Creates one 10dp dot per page inside a given ViewGroup, each with the indicatorSelector resource
 * as background, and marks the current page through the views' selected state. build must run
 * before setSelected or setAllUnSelected, since viewPoints is null until then.
 */
package com.telribex.libs.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telribex.libs.utils.ComplexUnitUtils;

import java.util.ArrayList;
import java.util.List;

public class WFYBannerIndicator {
    private int indicatorSelector;
    private int count;

    private List<View> viewPoints;

    private ViewGroup vGroup;
    private Context mContext;

    public WFYBannerIndicator(Context mContext, ViewGroup vg, int indicatorSelector, int count) {
        this.vGroup = vg;
        this.mContext = mContext;
        this.indicatorSelector = indicatorSelector;
        this.count = count;
    }

    /**
     * 设置所有小圆点，addView()
     */
    public void build() {
        if (viewPoints == null) {
            viewPoints = new ArrayList<>();
        } else {
            // Clearing the list does not remove dots added earlier, so the caller empties the
            // ViewGroup first, as WFYBanner does with removeAllViews.
            viewPoints.clear();
        }
        for (int i = 0; i < count; i++) {
            View v = new View(mContext);
            v.setBackgroundResource(indicatorSelector);
            int width = ComplexUnitUtils.dp2pxInt(mContext, 10);
            int margin = ComplexUnitUtils.dp2pxInt(mContext, 3);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            lp.setMargins(margin, 0, margin, 0);
            v.setLayoutParams(lp);
            viewPoints.add(v);
            vGroup.addView(v);
        }
        if (!viewPoints.isEmpty()) {
            // The first dot starts selected; with a count of 0 none is.
            viewPoints.get(0).setSelected(true);
        }
    }

    public void setSelected(int position) {
        // position must lie in 0..count-1, or List.get throws IndexOutOfBoundsException; callers
        // clear the other dots first.
        viewPoints.get(position).setSelected(true);
    }

    public void setAllUnSelected() {
        for (View view : viewPoints) {
            view.setSelected(false);
        }
    }

}
