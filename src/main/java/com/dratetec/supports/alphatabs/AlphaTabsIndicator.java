package com.dratetec.supports.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bottom tab bar: its i-th child view is the tab of page i of the bound ViewPager. A click on
 * a tab shows its page; the selected tab is marked with setSelected(true), and the listener is
 * told the tab's position. Page changes made elsewhere move the selection too.
 */
public class AlphaTabsIndicator extends LinearLayout {
    private ViewPager viewPager;
    private OnTabChangedListner tabChangedListner;

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPager pager = AlphaTabsIndicator.this.viewPager;
                    if (pager.getCurrentItem() == position) {
                        select(position);
                    } else {
                        // the page change listener below selects the tab
                        pager.setCurrentItem(position, false);
                    }
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        markSelected(viewPager.getCurrentItem());
    }

    public void setOnTabChangedListner(OnTabChangedListner listner) {
        this.tabChangedListner = listner;
    }

    private void select(int position) {
        markSelected(position);
        if (tabChangedListner != null) {
            tabChangedListner.onTabSelected(position);
        }
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
