/*
 * Supplies the contacts pager's pages, one per title string, built as GroupFragment,
 * FocusFragment, FansFragment and ContactsFragment for positions 0 to 3. notifyDataSetChanged and
 * getItemPosition work together so that a data change makes the pager drop and rebuild its pages
 * instead of keeping the old fragments.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.my.ui.fragment.ContactsFragment;
import com.dratetec.usecase.life.my.ui.fragment.FansFragment;
import com.dratetec.usecase.life.my.ui.fragment.FocusFragment;
import com.dratetec.usecase.life.my.ui.fragment.GroupFragment;

/**
 * 我的--通信录 适配器
 */

public class CommunicateAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] datas;

    public CommunicateAdapter(Context context, FragmentManager childFragmentManager, String[] titleNames) {
        super(childFragmentManager);
        this.context = context;
        this.datas = titleNames;
    }
    /**
     * How many of the following getItemPosition calls still answer POSITION_NONE; it stays zero
     * until notifyDataSetChanged runs.
     */
    private int mChildCount = 0;
    @Override
    public void notifyDataSetChanged() {
        // Set before calling super, because super asks getItemPosition about each current page.
        // With 4 titles, the next 4 calls return POSITION_NONE, so those pages are destroyed and
        // then rebuilt through getItem.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, chosen only by position.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new GroupFragment();
        } else if (position == 1) {
            fragment = new FocusFragment();
        } else if (position == 2) {
            fragment = new FansFragment();
        }
        else if(position==3){
            fragment=new ContactsFragment();
        }
        return fragment;
    }
    @Override
    public int getItemPosition(Object object) {
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
