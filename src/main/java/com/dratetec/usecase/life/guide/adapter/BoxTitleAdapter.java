/*
 * Pager adapter that builds one BoxTimeFragment per day string, passing the day as "time" and the
 * shared boxid as "boxid"; the same string is the page title. notifyDataSetChanged records the
 * page count first, so getItemPosition can report that many existing pages as gone and the pager
 * recreates them with fresh arguments.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dratetec.usecase.life.guide.ui.fragment.BoxTimeFragment;

import java.util.List;

public class BoxTitleAdapter extends FragmentPagerAdapter {
	private Context context;
	private List<String> datas;
	private int mChildCount;
	private String boxid;
	public BoxTitleAdapter(Context contex,FragmentManager fm,List<String> searchRsp,String boxid) {
        super(fm);
        this.context=context;
        this.datas=searchRsp;
        this.boxid=boxid;
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // Report pages as changed after a data refresh so they get recreated
    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 pages, the next 3 calls after a refresh return POSITION_NONE and later
        // calls fall back to the default answer.
        if (mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
    	String day=datas.get(position);
    	Fragment fragment = new BoxTimeFragment();
    	Bundle bundle=new Bundle();
    	bundle.putString("time", day);
    	bundle.putString("boxid", boxid);
    	fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
    	
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position);
    }


}
