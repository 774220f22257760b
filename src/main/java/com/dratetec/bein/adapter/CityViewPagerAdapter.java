/*
 * Feeds a ViewPager one FoodFragment per city category, using the category titles as tab titles.
 * notifyDataSetChanged, getItemId and getItemPosition work together so that every data change
 * forces every page to be rebuilt instead of being reused from the fragment manager.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratetec.bein.bean.CityCategoryResponse;
import com.dratetec.bein.city.FoodFragment;

import java.util.List;

public class CityViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<CityCategoryResponse.CityCategory> datas;

    /**
     * Number of POSITION_NONE answers still owed after the last data change.
     */
    private int mChildCount = 0;
    /**
     * Incremented on each data change and folded into the page ids.
     */
    private int mGeneration = 0;

    public CityViewPagerAdapter(Context context, FragmentManager fm, List<CityCategoryResponse.CityCategory> datas) {
        super(fm);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void notifyDataSetChanged() {
        // The counters are updated before super runs, because the pager calls getItemPosition
        // during that call.
        mChildCount = getCount();
        mGeneration++;
        super.notifyDataSetChanged();
    }

    // Page ids change with every data change so pages are rebuilt through getItem
    @Override
    public long getItemId(int position) {
        // Generation 2 at position 3 gives 0x200000003. FragmentPagerAdapter uses this id in its
        // fragment tags, so a new generation finds no cached fragment and calls getItem.
        return ((long) mGeneration << 32) | position;
    }

    // Report POSITION_NONE once per page after a data change so every page gets recreated
    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        // Every category gets a FoodFragment; its fid and title are passed to it as arguments.
        CityCategoryResponse.CityCategory cityCategory = datas.get(position);
        String type = "";
        switch (cityCategory.getTitle()) {
            case "美食":
                type = FoodFragment.class.getName();
                break;
        }
        Fragment cityFragment = new FoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", cityCategory.getFid());
        bundle.putString("title", cityCategory.getTitle());
        cityFragment.setArguments(bundle);
        return cityFragment;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTitle();
    }
}
