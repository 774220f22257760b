/*
 * Supplies two pages for a person's profile pager and gives each the profile's uid as a "uid"
 * argument: page 0 is a RecommendFragment titled 全部, and page 1 is a FeedFragment titled 印记.
 * getItemPosition can force the pages to be rebuilt.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.discovery.ui.fragment.FeedFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.RecommendFragment;

public class PersonViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * While above zero, each getItemPosition call counts it down by one and reports the page as
     * gone.
     */
    private int mChildCount;
    private String uid;

    public PersonViewPagerAdapter(FragmentManager fm, String uid) {
        super(fm);
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when a page's fragment must be created, and
        // getCount limits position to 0 or 1.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new RecommendFragment();
        } else if (position == 1) {
            fragment = new FeedFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        if (position == 0) {
            title = "全部";
        } else {
            title = "印记";
        }
        return title;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create that page on notifyDataSetChanged;
        // once mChildCount reaches 0, the default result keeps the existing pages in place.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
