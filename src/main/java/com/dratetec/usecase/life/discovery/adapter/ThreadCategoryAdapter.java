/*
 * Pages one ThreadCategoryFragment per tag, passing the tag's fid as the fragment's argument.
 * After notifyDataSetChanged, getItemPosition returns POSITION_NONE for as many calls as there are
 * pages, so the pager drops its existing fragments and rebuilds them through getItem.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.discovery.model.bean.ThreadTagListRsp;
import com.dratetec.usecase.life.discovery.ui.fragment.ThreadCategoryFragment;

import java.util.List;

public class ThreadCategoryAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<ThreadTagListRsp.DataBean> datas;
    // Pages still to be recreated after the last notifyDataSetChanged()
    private int mChildCount = 0;


    public ThreadCategoryAdapter(Context context, FragmentManager fm, List<ThreadTagListRsp.DataBean> datas) {
        super(fm);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is set before the super call because the pager asks getItemPosition for each
        // page during that call.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("fid", datas.get(position).getFid());
        Fragment fragment = new ThreadCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // For example, 3 tags set mChildCount to 3, so the next three calls return POSITION_NONE.
        // Later calls fall back to super, which reports POSITION_UNCHANGED.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);

    }
}
