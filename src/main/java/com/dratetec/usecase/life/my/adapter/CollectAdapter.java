/*
 * Pages the collection screen, with each page a new CollectFragment whose "type" argument is its
 * position plus one. The page count is the length of the titles array, or zero when it is null.
 * notifyDataSetChanged stores the page count, and that many following getItemPosition calls return
 * POSITION_NONE, so the pager recreates every page.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.my.ui.fragment.CollectFragment;

public class CollectAdapter extends FragmentStatePagerAdapter {

	private Context context;
	private String[] datas;
	private int mChildCount=0;

	public CollectAdapter(Context context, FragmentManager fm, String[] datas) {
		super(fm);
		this.context = context;
		this.datas = datas;
		
	}

	@Override
	public void notifyDataSetChanged() {
		mChildCount=getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Fragment getItem(final int position) {
		Bundle bundle = new Bundle();
		Fragment listFragment = new CollectFragment();
		// Positions 0 to 4 map to type "1" through "5"; any higher position gets an empty bundle.
		if (position == 0) {
			bundle.putString("type", "1");
		} else if (position == 1) {
			bundle.putString("type", "2");
		} else if (position == 2) {
			bundle.putString("type", "3");
		} else if (position == 3) {
			bundle.putString("type", "4");
		} else if (position == 4) {
			bundle.putString("type", "5");
		}
		listFragment.setArguments(bundle);
		return listFragment;
	}
	@Override
	public int getItemPosition(Object object) { 
	 int itemPosition;
	 // With 5 titles, the five calls after notifyDataSetChanged return POSITION_NONE, and later
	 // calls fall back to the default.
	 if (mChildCount > 0) {
	 mChildCount--;
	 itemPosition = POSITION_NONE;
	 } else {
	 itemPosition = super.getItemPosition(object);
	 }
	 return itemPosition;
	}
	
}
