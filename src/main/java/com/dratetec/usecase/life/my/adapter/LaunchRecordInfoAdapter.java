/*
 * Turns a table of two-column string rows into list rows: column 0 goes into the nick text and
 * column 1 into the price text. No holder is kept, so every bind looks both views up again.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;

/**
 * Rows of one launch record: each row is {name, amount}.
 */
public class LaunchRecordInfoAdapter extends BaseAdapter {
    private Context context;
    private String[][] datas;

    public LaunchRecordInfoAdapter(Context context, String[][] datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null table yields no rows.
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole {name, amount} pair of that row.
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its two texts are overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_launch_record_info_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_nick)).setText(datas[position][0]);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(datas[position][1]);
        return convertView;
    }
}
