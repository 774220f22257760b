/*
 * Lists red packets as rows showing shop name, price with the 元 suffix, and end time, with no
 * images. Values are shown as they arrive in MyRedPacketResponse.DataBean. Rows reuse views
 * through a ViewHolder in the tag.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.MyRedPacketResponse;
import java.util.List;

/**
 * Rows of my red packets (one state); the swipe menu of the list deletes them.
 */
public class RedPacketFAdapter extends BaseAdapter {
    private Context context;
    private List<MyRedPacketResponse.DataBean> datas;

    public RedPacketFAdapter(Context context, List<MyRedPacketResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so after a row is deleted every later row's id shifts down by
        // one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. Otherwise the holder in the
            // tag is reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_red_packet_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyRedPacketResponse.DataBean item = datas.get(position);
        holder.tvBname.setText(item.getBname());
        // String concatenation appends the suffix to whatever text the price holds. For example, 5
        // shows as 5元, and a null price as null元.
        holder.tvPrice.setText(item.getPrice() + "元");
        // The end time is shown exactly as received, with no date formatting.
        holder.tvTime.setText(item.getEndtime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvBname;
        TextView tvPrice;
        TextView tvTime;

        ViewHolder(View view) {
            tvBname = (TextView) view.findViewById(R.id.tv_bname);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
