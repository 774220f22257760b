/*
 * Lists launch records, writing each record's shop name and time into a row whose two text views
 * are cached in a ViewHolder tag. Rows get no click handling here. A caller can reach a row's
 * record through getItem.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.LaunchRecordResponse;
import java.util.List;

/**
 * Rows of the activities I launched.
 */
public class MyLaunchRecordAdapter extends BaseAdapter {
    private Context context;
    private List<LaunchRecordResponse.LaunchRecord> datas;

    public MyLaunchRecordAdapter(Context context, List<LaunchRecordResponse.LaunchRecord> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when there is no view to recycle. The holder spares later binds the
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_launch_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LaunchRecordResponse.LaunchRecord item = datas.get(position);
        // Both fields are overwritten on every bind, so a recycled row never shows the previous
        // record.
        holder.tvShopName.setText(item.getShopName());
        holder.tvTime.setText(item.getTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvShopName;
        TextView tvTime;

        ViewHolder(View view) {
            tvShopName = (TextView) view.findViewById(R.id.tv_shopName);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
