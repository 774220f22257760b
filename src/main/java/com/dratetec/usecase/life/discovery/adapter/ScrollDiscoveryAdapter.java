/*
 * Repeats a short list without end. getCount reports a huge count, and every position is mapped
 * back onto datas by position % datas.size().
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.ThreadHomeResponse;

import java.util.List;

/**
 * The hot-topic gallery: reports Integer.MAX_VALUE items (none when datas is empty) so it scrolls on without end, and maps
 * each position onto datas by modulo (the caller does the same for taps).
 */
public class ScrollDiscoveryAdapter extends BaseAdapter {
    private Context context;
    private List<ThreadHomeResponse.DataBean.HotListBean> datas;

    public ScrollDiscoveryAdapter(Context context, List<ThreadHomeResponse.DataBean.HotListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Reporting 0 when the list is empty keeps the list view from asking for any position, so
        // the modulo in getItem and getView never divides by zero.
        return datas.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With 3 topics, position 7 maps to 7 % 3 = 1, the second topic.
        return datas.get(position % datas.size());
    }

    @Override
    public long getItemId(int position) {
        // Returns the raw position, not the wrapped one, so the same topic has many ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_scroll_discovery_item, parent, false);
        }
        // The views are looked up on every bind because no holder is kept.
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.bein_scroll_discovery_image);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.bein_scroll_discovery_title);
        ThreadHomeResponse.DataBean.HotListBean bean = datas.get(position % datas.size());
        Glide.with(context).load(bean.getImageurl()).into(ivImage);
        tvTitle.setText(bean.getTitle());
        return convertView;
    }
}
