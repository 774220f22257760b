/*
 * Backs a ViewPager of tabs whose count is the length of the given array. Position 0 creates a
 * RedbagFragment, position 1 a NectarFragment, and any other position returns null.
 * notifyDataSetChanged and getItemPosition share mChildCount, so a refresh makes the pager drop
 * and re-create its pages instead of keeping cached fragments.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.discovery.ui.fragment.NectarFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.RedbagFragment;

/**
 * 福利社tablayout适配器
 */
public class WelfarePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Only its length is read here, and a null array means zero tabs.
     */
    private String[] datas;
    private Context context;

    public WelfarePagerAdapter(Context context, FragmentManager fm, String[] datas) {
        super(fm);
        this.context = context;
        this.datas = datas;

    }

    /**
     * Countdown armed by notifyDataSetChanged; each getItemPosition call consumes one. With 2
     * tabs, the first two calls return POSITION_NONE and later calls fall back to the default.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Must be set before the super call, because that call makes the pager query
        // getItemPosition for each live page.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new RedbagFragment();
        } else if (position == 1) {
            fragment = new NectarFragment();
        }
        return fragment;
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
