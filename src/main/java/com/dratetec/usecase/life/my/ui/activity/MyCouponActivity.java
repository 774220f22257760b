/*
 * Builds a three-page coupon pager with its own tab strip. An anonymous FragmentPagerAdapter makes
 * a MyCouponFragment for a position and passes the matching entry of types as its "type" argument.
 * The tabs are TextViews made in a loop, and each tap moves the pager. A page listener recolours
 * the strip through selectTab on every page change.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.ui.fragment.MyCouponFragment;

/**
 * 钱包 → 优惠券: my coupons in three pages, each a MyCouponFragment whose "type" is the status
 * it lists ("1" unused, "3" used, "-2" overdue).
 */
public class MyCouponActivity extends BaseActivity {
    /**
     * titles and types are parallel arrays read by the same index, and getCount uses
     * titles.length, so both must keep the same length and order; position 2, for example, pairs
     * 已过期 with "-2".
     */
    private String[] titles = new String[]{"未使用", "已使用", "已过期"};
    private String[] types = new String[]{"1", "3", "-2"};
    private ViewPager viewPager;
    private LinearLayout linTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_coupon);
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linTabs = (LinearLayout) findViewById(R.id.lin_tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MyCouponFragment fragment = new MyCouponFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", types[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        // Each tab gets width 0 and weight 1, so the three share the strip equally, and each
        // listener keeps its own final index.
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setPadding(0, 24, 0, 24);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            linTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Runs after the tabs exist, because selectTab recolours whatever children linTabs holds;
        // no event fires for the first page, so this highlights tab 0.
        selectTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    private void selectTab(int position) {
        // Assumes every child of linTabs is a tab TextView; the tab at position takes the first
        // colour of each pair, the rest the second.
        for (int i = 0; i < linTabs.getChildCount(); i++) {
            TextView tab = (TextView) linTabs.getChildAt(i);
            tab.setTextColor(Color.parseColor(i == position ? "#FF2B2B2B" : "#FF6B6B6B"));
            tab.setBackgroundColor(Color.parseColor(i == position ? "#FFF5BE1D" : "#FFFFFFFF"));
        }
    }
}
