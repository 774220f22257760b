/*
 * Maps a list of sub-categories to one text row each. The caller's list is used directly, and a
 * null list shows no rows. A recycled row is reused and given the new name. Clicks are not handled
 * here.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.ThreadCategoryResponse;

import java.util.List;

/**
 * The sub-categories of a topic category, one name a row. The fragment handles the taps.
 */
public class ThreadCatrgorySubAdapter extends BaseAdapter {
    private Context context;
    private List<ThreadCategoryResponse.DataBean> datas;

    public ThreadCatrgorySubAdapter(Context context, List<ThreadCategoryResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getItem or getView for it.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with a null parent, so the row's layout parameters are not set from the
            // list view.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_thread_category_item, null, false);
        }
        // The name view is looked up on every bind because no holder is kept.
        TextView tvName = (TextView) convertView.findViewById(R.id.bein_thread_category_item_name);
        tvName.setText(datas.get(position).getName());
        return convertView;
    }
}
