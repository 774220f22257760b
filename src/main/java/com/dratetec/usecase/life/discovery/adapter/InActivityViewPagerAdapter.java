/*
 * Supplies a ViewPager with a new TodayActivityFragment at page 0 and a new MonthNoticeFragment at
 * page 1. The page count is the length of datas. After each notifyDataSetChanged, it makes the
 * pager drop and rebuild its pages.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.discovery.ui.fragment.MonthNoticeFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.TodayActivityFragment;

/**
 * 活动内列表中当日活动和本月通知ViewPager适配器
 */
public class InActivityViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] datas;

    public InActivityViewPagerAdapter(Context context, FragmentManager fm, String[] datas) {
        super(fm);
        this.context = context;
        this.datas = datas;
    }

    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only the array's length is read; a null array gives zero pages.
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if(position == 0){
            fragment = new TodayActivityFragment();
        }else if(position == 1){
            fragment = new MonthNoticeFragment();
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        int ret = POSITION_NONE;
        // notifyDataSetChanged sets mChildCount before calling super, so the next that many calls
        // return POSITION_NONE and those pages are recreated. With 2 pages, calls one and two
        // return NONE, and call three falls back to the default.
        if (mChildCount > 0) {
            mChildCount--;
            ret = POSITION_NONE;
        } else {
            ret = super.getItemPosition(object);
        }
        return ret;
    }
}
