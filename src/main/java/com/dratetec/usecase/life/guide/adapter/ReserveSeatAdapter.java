/*
 * Makes one ReserveSeatFragment page per title in datas, for the business bid. Page titles come
 * from datas and pages map to seat types by position. Page i gets type i + 1, so the titles must
 * follow the type numbering.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratetec.usecase.life.guide.ui.fragment.ReserveSeatFragment;

/**
 * One page of seats per seat kind (hall, booth, room). Page i loads the seats of type i + 1 for
 * the business bid.
 */
public class ReserveSeatAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] datas;
    private String bid;

    public ReserveSeatAdapter(Context context, FragmentManager fm, String[] datas, String bid) {
        super(fm);
        this.context = context;
        this.datas = datas;
        this.bid = bid;
    }

    @Override
    public Fragment getItem(int position) {
        ReserveSeatFragment fragment = new ReserveSeatFragment();
        Bundle bundle = new Bundle();
        // Type numbers start at 1, so page 0 asks for type "1" and page 2 for type "3".
        bundle.putString("type", String.valueOf(position + 1));
        bundle.putString("bid", bid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The number of pages equals the number of titles; a null array means no pages.
        return datas == null ? 0 : datas.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas[position];
    }
}
