/*
 * Shows a person's recommended items as list rows with a cover image, a title and three text
 * fields, and hides the top section in every row when built with fromType 1. getView recycles rows
 * through ViewHolder and records the last bound position in index, which getIndex returns.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.PersonRecommendResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.List;

/**
 * Adapter for a person's recommended items. Tapping a row opens InfoBussiness1Activity with that
 * item's bid.
 */
public class PersonRecommendAdapter extends BaseAdapter {

    private Context context;
    private List<PersonRecommendResponse.DataBean> datas;
    /**
     * 1 hides lin_top in every row; any other value shows it.
     */
    private int fromType;
    /**
     * Overwritten on each getView, so it holds the most recently bound position, which after
     * scrolling need not be the row the user taps.
     */
    private int index;

    public PersonRecommendAdapter(int fromType, Context context, List<PersonRecommendResponse.DataBean> datas) {
        super();
        this.context = context;
        this.datas = datas;
        this.fromType = fromType;
    }

    @Override
    public int getCount() {
        return datas.size();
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
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_person_collection_item, null);
            holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_bio);
            holder.tv_num_like = (TextView) convertView.findViewById(R.id.tv_like);
            holder.tv_num_comment = (TextView) convertView.findViewById(R.id.tv_scan);
            holder.iv_v = (ImageView) convertView.findViewById(R.id.bein_info_v);
            holder.iv_headPhoto = (ImageView) convertView.findViewById(R.id.bein_info_head);
            holder.tv_content = (TextView) convertView.findViewById(R.id.bein_info_content);
            holder.tv_username = (TextView) convertView.findViewById(R.id.bein_info_username);
            holder.lin_top = (LinearLayout) convertView.findViewById(R.id.bein_recommend_lin_top);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_locate);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        index = position;
        if (fromType == 1) {
            holder.lin_top.setVisibility(View.GONE);
        } else {
            holder.lin_top.setVisibility(View.VISIBLE);
        }
        String imageUrl = datas.get(position).getCoverurl();
        // A null or empty cover URL falls back to a built-in drawable; setting it explicitly also
        // replaces the image a recycled row kept from its previous item.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        // Text mapping as coded: title goes into the tv_bio view, favorited into tv_scan, nick
        // into tv_like and tid into tv_locate.
        holder.tv_title.setText(datas.get(position).getTitle());
        holder.tv_num_comment.setText(datas.get(position).getFavorited());
        holder.tv_num_like.setText(datas.get(position).getNick());
        holder.tv_address.setText(datas.get(position).getTid());
        // Set again on every bind; position is captured, so the tap reads whatever item sits at
        // that index of datas when it happens.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, InfoBussiness1Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", datas.get(position).getBid());
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views; one per inflated view, kept as its tag.
     */
    class ViewHolder {
        public ImageView iv_imageUrl;
        public TextView tv_title;
        public TextView tv_content;
        public TextView tv_username;
        public ImageView iv_headPhoto;
        public TextView tv_num_like;
        public TextView tv_num_comment;
        public TextView tv_address;
        public ImageView iv_v;
        public LinearLayout lin_top;

    }

    public int getIndex() {
        return index;
    }

}
