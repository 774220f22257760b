/*
 * Maps a list of topic tags to one text row each, using the same row layout as
 * ThreadCatrgorySubAdapter. Each title is passed through UserUtils.base64Decode before it is
 * shown. A null list shows no rows, and a recycled row is reused. Clicks are not handled here.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.ThreadTagListResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

/**
 * The topic tags of a category, one title a row (the server sends titles base64-encoded). The
 * fragment handles the taps.
 */
public class ThreadListAdapter extends BaseAdapter {
    private Context context;
    private List<ThreadTagListResponse.DataBean> datas;

    public ThreadListAdapter(Context context, List<ThreadTagListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never called on it.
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
        TextView tvName = (TextView) convertView.findViewById(R.id.bein_thread_category_item_name);
        // Titles arrive encoded, and the row shows the decoded text.
        tvName.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        return convertView;
    }
}
