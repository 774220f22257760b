/*
 * Supplies a pager with MyIncomingFragment pages, passing "1" or "2" as the type argument, and
 * forces every page to be rebuilt when notifyDataSetChanged is called. The page count comes from
 * the datas array length, but only positions 0 and 1 produce a fragment.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.my.ui.fragment.MyIncomingFragment;

public class MyIncomingDetailAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] datas;
    private int mChildCount = 0;
    public MyIncomingDetailAdapter(Context context, FragmentManager fm, String[] datas) {
        super(fm);
        this.context = context;
        this.datas = datas;
    }

    // 复写此方法, 才能实现刷新
    @Override
    public void notifyDataSetChanged() {
        // Records how many pages exist, so getItemPosition can answer POSITION_NONE for that many
        // lookups. FragmentStatePagerAdapter then destroys and recreates those pages, which is
        // what lets a refresh show new content.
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
        // Any position other than 0 or 1 returns null.
        switch (position) {
            case 0:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                fragment = new MyIncomingFragment();
                fragment.setArguments(bundle1);
                break;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "2");
                fragment = new MyIncomingFragment();
                fragment.setArguments(bundle2);
                break;
        }
        return fragment;
    }
    @Override
    public int getItemPosition(Object object) {
        // With mChildCount at 2, the next two calls return POSITION_NONE, and later calls fall
        // back to the default result.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
