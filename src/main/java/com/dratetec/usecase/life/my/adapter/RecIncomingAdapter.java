/*
 * Binds a list of IncomingResponse.Incoming records to list rows. Each row shows an icon loaded
 * through Glide, a title, a number, a price and a date formatted as yyyy-MM-dd. getView reuses row
 * views by keeping a ViewHolder in each view's tag.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.IncomingResponse;
import com.dratetec.utils.UserUtils;
import java.util.List;

/**
 * Rows of 推荐收入 / 活动收入.
 */
public class RecIncomingAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is stored as passed, not copied, so changes the caller makes to it show after
     * notifyDataSetChanged. It may be null, which getCount treats as empty.
     */
    private List<IncomingResponse.Incoming> datas;

    public RecIncomingAdapter(Context context, List<IncomingResponse.Incoming> datas) {
        this.context = context;
        this.datas = datas;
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
        // The position doubles as the id, so an id stops matching its record once rows are
        // inserted or removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its child views looked up only when no recycled view is offered. A
        // recycled row gets its holder back from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_rec_incoming_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IncomingResponse.Incoming item = datas.get(position);
        // If the icon fails to load, the placeholder drawable is shown. Loading into the holder's
        // ImageView replaces any earlier request for that recycled view.
        Glide.with(context).load(item.getIcon()).error(R.drawable.my_placeholder_image).into(holder.ivIcon);
        holder.tvTitle.setText(item.getTitle());
        holder.tvNumber.setText(item.getNumber());
        holder.tvPrice.setText(item.getPrice());
        // The time must be a numeric string. Null or other text makes Long.parseLong throw
        // NumberFormatException out of getView.
        holder.tvTime.setText(UserUtils.unixToTime(Long.parseLong(item.getTime()), "yyyy-MM-dd"));
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvNumber;
        TextView tvPrice;
        TextView tvTime;

        ViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
