/*
 * Provides pager pages for a topic screen, one page per string in datas, with positions 0 to 3
 * mapped to four fragment types. Its state-saving base class lets pages be destroyed and recreated
 * as the user swipes.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.discovery.ui.fragment.DiscussFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.ImageTextFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.TestingFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.VoteFragment;

public class HotTopicAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] datas;
    private int mChildCount = 0;

    /**
     * Sets the counter to the page count before notifying, so the next getItemPosition calls
     * return POSITION_NONE and the pager recreates its pages. With 4 titles, the next four calls
     * do so.
     */
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    public HotTopicAdapter(Context context, FragmentManager fm, String[] datas) {
        super(fm);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null array means there are no pages.
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Fragment getItem(int pos) {
        Fragment fragment = null;
        switch (pos) {
            case 0:
                fragment = new ImageTextFragment();
                break;
            case 1:
                fragment = new DiscussFragment();
                break;
            case 2:
                fragment = new VoteFragment();
                break;
            case 3:
                fragment = new TestingFragment();
                break;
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
