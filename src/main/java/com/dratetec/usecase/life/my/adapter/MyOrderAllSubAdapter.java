/*
 * Binds orders to rows showing an image, title, count, price and date line. The views are cached
 * in a ViewHolder tag, and the image is loaded through Glide with a placeholder when loading
 * fails.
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
import com.dratetec.usecase.life.my.model.OrderListResponse;
import java.util.List;

/**
 * Order rows of the old order screens; type is the order state of the page.
 */
public class MyOrderAllSubAdapter extends BaseAdapter {
    private Context context;
    private List<OrderListResponse.OrderList> datas;
    private String type;

    public MyOrderAllSubAdapter(Context context, String type, List<OrderListResponse.OrderList> datas) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the OrderList itself, so a click handler can read the order from its position.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when there is no view to recycle. The holder keeps the five views for
            // later binds.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_myorderall_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderListResponse.OrderList item = datas.get(position);
        // Calling into on the same ImageView makes Glide cancel any load still pending for it, so
        // a recycled row does not end up with the previous order's picture.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.my_placeholder_image).into(holder.ivImageUrl);
        holder.tvName.setText(item.getTitle());
        // Count, price and date line are shown as the response gives them. No currency sign or
        // time formatting is added here.
        holder.tvCount.setText(item.getNumber());
        holder.tvPrice.setText(item.getPrice());
        holder.tvTime.setText(item.getDateline());
        return convertView;
    }

    /**
     * Holds the five views of a row, looked up once when the row is inflated.
     */
    static class ViewHolder {
        ImageView ivImageUrl;
        TextView tvName;
        TextView tvCount;
        TextView tvPrice;
        TextView tvTime;

        ViewHolder(View view) {
            ivImageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
