/*
 * Backs the menu's category column. setData replaces the list and refreshes, and each row shows
 * the category name, a count badge and a hidden section label. The badge is hidden when the count
 * is empty or zero. The hidden label holds the category's seleteId, so code that reads the row can
 * find the matching section of the dish list.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;

import java.util.ArrayList;

/**
 * The menu's category column: each category's name, with the number of its dishes in the cart
 * when there are any, and (hidden) the section that the category's dishes have in the dish list.
 */
public class LeftAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list so rows can be counted before setData. setData may set it to null,
     * which getCount handles.
     */
    private ArrayList<MenuListRsp.DataBean> datas = new ArrayList<>();

    public LeftAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference instead of copying it, so later changes to the passed list show only
     * after another notify.
     */
    public void setData(ArrayList<MenuListRsp.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.guide_item_menu_tag, null);
        }
        TextView tvTag = (TextView) view.findViewById(R.id.menu_tag_tv);
        TextView tvNum = (TextView) view.findViewById(R.id.menu_tag_num);
        MenuListRsp.DataBean bean = datas.get(position);
        tvTag.setText(bean.getTagname());
        ((TextView) view.findViewById(R.id.section_tv)).setText(String.valueOf(bean.getSeleteId()));
        String num = bean.getTagnum();
        // "0" and an empty or null count hide the badge; a count such as "3" shows it with that
        // text.
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(num);
        }
        return view;
    }
}
