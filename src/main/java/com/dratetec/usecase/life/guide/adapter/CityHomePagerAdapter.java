/*
 * Supplies one CenterFragment page per city category to a ViewPager, passing each page its
 * category's fid, title, sub-category count and position as arguments. A null list gives zero
 * pages. A page's identity comes from the hash of its fid, and getItemPosition can report pages as
 * gone while a countdown stays positive.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratetec.usecase.life.guide.model.bean.CityCategoryResponse;
import com.dratetec.usecase.life.guide.ui.fragment.CenterFragment;

import java.util.List;

public class CityHomePagerAdapter extends FragmentPagerAdapter {
    List<CityCategoryResponse.DataBean> datas;
    private int mChildCount;

    public CityHomePagerAdapter(Context context, FragmentManager fm, List<CityCategoryResponse.DataBean> datas) {
        super(fm);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new CenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", datas.get(position).getFid());
        bundle.putString("title", datas.get(position).getTitle());
        bundle.putInt("subCount", Integer.valueOf(datas.get(position).getSubCount())); bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // A page is kept by its category, so a new city's category gets a fresh CenterFragment.
        return datas.get(position).getFid().hashCode();
    }

    @Override

    public int getItemPosition(Object object) {
        // While mChildCount is above zero, each call spends one unit and returns POSITION_NONE, so
        // the ViewPager treats that page as no longer present when the data set changes. Once the
        // count reaches zero, the default position handling applies.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
