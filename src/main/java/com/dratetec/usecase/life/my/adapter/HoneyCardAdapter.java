/*
 * Feeds a pager with one HoneyFragment per entry of datas, using only its length, with null
 * counting as no pages, and makes every page rebuild after a data change.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.my.ui.fragment.HoneyFragment;

public class HoneyCardAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] datas;
    private int mChildCount = 0;

    public HoneyCardAdapter(Context context, FragmentManager fm, String[] datas) {
        super(fm);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void notifyDataSetChanged() {
        // Records how many pages exist so the next that many getItemPosition calls report
        // POSITION_NONE.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Fragment getItem(int position) {
        HoneyFragment fragment = new HoneyFragment();
        Bundle bundle = new Bundle();
        // Page 0 gets type "0" and page 1 type "1"; any later page gets an empty bundle.
        if (position == 0) {
            bundle.putString("type", "0");
        } else if (position == 1) {
            bundle.putString("type", "1");
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    // Forces the pages to be recreated after notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        // Each call spends one count. Example: with 2 pages, notifyDataSetChanged sets 2, the next
        // two calls return POSITION_NONE, and later calls fall back to the default.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
