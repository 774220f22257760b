package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.my.ui.fragment.MyRedPacketFragment;

/**
 * Pages of 我的红包: one MyRedPacketFragment per title, whose "type" is the page index
 * ("0" 待消费, "1" 已消费, "2" 已失效). As in the other tab pagers, a page change
 * (notifyDataSetChanged) rebuilds the pages, so the page that is shown loads its list.
 */
public class MyRedPacketAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] titles;
    private int mChildCount = 0;

    public MyRedPacketAdapter(Context context, FragmentManager fm, String[] titles) {
        super(fm);
        this.context = context;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        MyRedPacketFragment fragment = new MyRedPacketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
