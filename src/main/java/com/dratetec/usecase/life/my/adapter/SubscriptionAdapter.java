/*
 * Feeds a pager whose page count is the length of the supplied string array, creating a new
 * fragment of a fixed type for each position 0 to 3. Calling notifyDataSetChanged arms a countdown
 * so that the next getItemPosition calls report POSITION_NONE, which makes the pager drop and
 * rebuild its pages.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.my.ui.fragment.ActivityFragment;
import com.dratetec.usecase.life.my.ui.fragment.RecommendFragment;
import com.dratetec.usecase.life.my.ui.fragment.RouteFragment;
import com.dratetec.usecase.life.my.ui.fragment.TopicFragment;

public class SubscriptionAdapter extends FragmentStatePagerAdapter {
	private Context context;
	private String[] datas;
	/**
	 * Count of getItemPosition calls that must still answer POSITION_NONE; notifyDataSetChanged
	 * reloads it from getCount each time, e.g. 4 with four titles.
	 */
	private int mChildCount = 0;
	public SubscriptionAdapter(Context context, FragmentManager fm,
			String[] datas) {

		super(fm);
		this.context = context;
		this.datas = datas;
	}
	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}
	@Override
	public int getCount() {

		return datas == null ? 0 : datas.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (position == 0) {
			fragment = new RecommendFragment();
		} else if (position == 1) {
			fragment = new ActivityFragment();
		}
		else if (position == 2) {
			fragment = new RouteFragment();
		}
		else if (position == 3) {
			fragment = new TopicFragment();
		}
		return fragment;
	}
	
	@Override
    public int getItemPosition(Object object) {
      // Force the pages to be recreated after notifyDataSetChanged
      if (mChildCount > 0) {
        mChildCount --;
        return POSITION_NONE;
      }
      return super.getItemPosition(object);
    }
}
