/*
 * Supplies one SquareItemFragment per tag to a ViewPager, passing the tag id under the "fid"
 * argument. notifyDataSetChanged and getItemPosition together force existing pages to be rebuilt
 * after the tag list changes.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.discovery.model.bean.SquareTagResponse;
import com.dratetec.usecase.life.discovery.ui.fragment.SquareItemFragment;

import java.util.List;

public class SquareItemViewPagerAdapter extends FragmentStatePagerAdapter {

    private int mChildCount = 0;

    private Context context;
    private List<SquareTagResponse.DataBean> tagList;

    public SquareItemViewPagerAdapter(Context context, FragmentManager fm, List<SquareTagResponse.DataBean> tagList) {
        super(fm);
        this.context = context;
        this.tagList = tagList;
    }

    @Override
    public void notifyDataSetChanged() {
        // Example: with 3 tags, mChildCount becomes 3, so the next 3 getItemPosition calls return
        // POSITION_NONE and the pager destroys those fragments and asks getItem for fresh ones.
        // Later calls fall back to the default result, which keeps pages.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return tagList==null? 0:tagList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new SquareItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid",tagList.get(position).getTagid());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
