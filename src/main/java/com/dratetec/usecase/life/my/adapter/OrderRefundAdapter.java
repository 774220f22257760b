/*
 * Binds refund orders to rows with the shop image and name, the content, the price after a yuan
 * sign, and a status text chosen from the item's status code. Views are cached per row in a
 * ViewHolder tag.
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
import com.dratetec.usecase.life.my.model.OrderResponse;
import java.util.List;

/**
 * Rows of 退款/售后 with the refund state.
 */
public class OrderRefundAdapter extends BaseAdapter {
    private Context context;
    private List<OrderResponse.DataBean> datas;

    public OrderRefundAdapter(Context context, List<OrderResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_order_refund_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderResponse.DataBean item = datas.get(position);
        // The shop image comes from getBusiness_image, with the placeholder when loading fails.
        Glide.with(context).load(item.getBusiness_image()).error(R.drawable.my_placeholder_image).into(holder.ivImageUrl);
        holder.tvShopName.setText(item.getBname());
        holder.tvTitle.setText(item.getContent());
        // The concatenation gives "¥12.50" for a price of "12.50", and "¥null" when the price is
        // null.
        holder.tvPrice.setText("¥" + item.getPrice());
        // Status codes are compared as strings: "-6" shows 退款成功, "-5" shows 退款失败, and any other
        // value, null included, shows 退款中.
        if ("-6".equals(item.getStatus())) {
            holder.tvStatus.setText("退款成功");
        } else if ("-5".equals(item.getStatus())) {
            holder.tvStatus.setText("退款失败");
        } else {
            holder.tvStatus.setText("退款中");
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImageUrl;
        TextView tvShopName;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvStatus;

        ViewHolder(View view) {
            ivImageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            tvShopName = (TextView) view.findViewById(R.id.tv_shopName);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
