/*
 * Supplies the discovery tabs to a ViewPager: thread, live and famous fragments at positions 0, 1
 * and 2, with the page count taken from the titles array. After notifyDataSetChanged,
 * getItemPosition answers POSITION_NONE once for each page, which makes the pager drop and rebuild
 * those fragments.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratetec.usecase.life.discovery.ui.fragment.DiscoveryFamousFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.DiscoveryLiveFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.DiscoveryThreadFragment;

public class DiscoveryHomePagerAdapter extends FragmentPagerAdapter {
    private String[] datas;
    private Context context;
    private int mChildCount = 0;

    public DiscoveryHomePagerAdapter(Context context, FragmentManager fm, String[] titles) {
        super(fm);
        this.datas = titles;
        this.context = context;
    }


    @Override
    public void notifyDataSetChanged() {
        // Counts the pages to refresh before the pager starts asking getItemPosition; with 3
        // titles, the next 3 calls return POSITION_NONE.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null titles array gives no pages.
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new DiscoveryThreadFragment();
        } else if (i == 1) {
            return new DiscoveryLiveFragment();
        } else if (i == 2) {
            return new DiscoveryFamousFragment();
        }
        // Positions above 2 yield null, so the titles array should hold at most three entries.
        return null;
    }


    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }
}
