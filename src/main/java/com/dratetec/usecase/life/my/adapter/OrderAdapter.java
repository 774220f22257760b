/*
 * Feeds a pager of four order tabs. The tab count comes from the titles array, but the fragment
 * comes from the index alone. Positions 0 to 3 map to fixed fragment classes, and any other index
 * yields null.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dratetec.usecase.life.my.ui.fragment.OrderPayFragment;
import com.dratetec.usecase.life.my.ui.fragment.OrderRefundFragment;
import com.dratetec.usecase.life.my.ui.fragment.OrderSuccessFragment;
import com.dratetec.usecase.life.my.ui.fragment.OrderUseFragment;

public class OrderAdapter extends FragmentStatePagerAdapter {
    private Context context;

    private String[] datas;
    /**
     * Number of pending getItemPosition calls that should still answer POSITION_NONE after a
     * refresh.
     */
    private int mChildCount = 0;

    public OrderAdapter(Context context, FragmentManager fm, String[] datas) {
        super(fm);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms the counter before the superclass asks each page for its position. With four
        // titles, the next four getItemPosition calls force the pages to be rebuilt.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fm = null;
        if (position == 0) {
            fm = new OrderPayFragment();
        } else if (position == 1) {
            fm = new OrderUseFragment();
        } else if (position == 2) {
            fm = new OrderSuccessFragment();
        } else if (position == 3) {
            fm = new OrderRefundFragment();
        }
        return fm;
    }

    @Override
    public int getItemPosition(Object object) {
        // Counts down once per call. After the armed calls are used up, it falls back to the
        // default answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


}
