/*
 * Builds the dots once in the constructor and recolours them in onPageSelected; the two scroll
 * callbacks do nothing. The constructor only reads the pager's current item and doesn't register
 * itself, so the caller must add it as a page listener for the dots to follow swipes.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratetec.bein.R;

/**
 * Dots under a ViewPager: fills the given group with one dot per page and marks the current page.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private ViewGroup viewGroup;
    private ImageView[] dots;

    public ViewPagerIndicator(Context context, ViewPager viewPager, ViewGroup viewGroup, int count) {
        this.viewGroup = viewGroup;
        // Clears the group first, so building again for the same group replaces the old dots.
        viewGroup.removeAllViews();
        dots = new ImageView[count];
        // 8 dp in pixels, truncated: at density 3.0 a dot is 24 px with 12 px margins, so
        // neighbours sit 24 px apart.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            // Uses LinearLayout params, so the group is expected to be a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            dots[i] = dot;
            viewGroup.addView(dot);
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? R.drawable.page_indicator_focused : R.drawable.page_indicator_unfocused);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
