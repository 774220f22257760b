/*
 * Supplies a two-page pager for one user: page 0 is the home page fragment and page 1 is the photo
 * wall, and each page gets the uid in its arguments.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratetec.usecase.life.discovery.ui.fragment.HomePageFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.PhotoWallFragment;

public class HeadViewPagerAdapter extends FragmentPagerAdapter {

    private int mChildCount;
    private Context context;
    private String uid;

    public HeadViewPagerAdapter(FragmentManager fm,Context context, String uid) {
        super(fm);
        this.context = context;
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {

        // getCount fixes the page count at two, so only positions 0 and 1 reach here and fragment
        // is always set before setArguments.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new HomePageFragment();

        } else if (position == 1) {
            fragment = new PhotoWallFragment();

        }
        Bundle args = new Bundle();
        args.putString("uid",uid);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // While mChildCount is positive, each call uses up one count and returns POSITION_NONE so
        // the pager rebuilds that page; at zero it defers to the default.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
