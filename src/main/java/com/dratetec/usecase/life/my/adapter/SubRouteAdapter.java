/*
 * Binds subscribed routes to rows of a cover image, title and author nickname taken from
 * SubRouteResponse.DataBean. Covers load through Glide, with a placeholder on failure. Row views
 * are reused through a ViewHolder kept in the view tag.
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
import com.dratetec.usecase.life.my.model.SubRouteResponse;
import java.util.List;

/**
 * Rows of the subscribed routes (订阅 → 路线).
 */
public class SubRouteAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference. A null list shows no rows.
     */
    private List<SubRouteResponse.DataBean> datas;

    public SubRouteAdapter(Context context, List<SubRouteResponse.DataBean> datas) {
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
        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. The holder then saves the
        // findViewById calls on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_sub_route_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SubRouteResponse.DataBean item = datas.get(position);
        // Loading into the holder's ImageView replaces any pending load left from the row's
        // earlier position.
        Glide.with(context).load(item.getCoverurl()).error(R.drawable.my_placeholder_image).into(holder.ivImageUrl);
        holder.tvTitle.setText(item.getTitle());
        holder.tvNick.setText(item.getNick());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImageUrl;
        TextView tvTitle;
        TextView tvNick;

        ViewHolder(View view) {
            ivImageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvNick = (TextView) view.findViewById(R.id.tv_nick);
        }
    }
}
