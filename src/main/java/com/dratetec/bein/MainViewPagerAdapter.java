/*
 * Serves a fixed list of fragments to a ViewPager: position n shows the n-th fragment of the list
 * given at construction, and the page count is that list's size.
 */
package com.dratetec.bein;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** The launcher's four tab pages, in the order MainActivity adds them. */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is held, not copied, so its order is the tab order.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
