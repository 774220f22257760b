/*
 * Stores each ticked option's vid in list, which lives apart from the row views, so ticks survive
 * scrolling and view reuse. getView sets each check box from list, and the box's listener adds or
 * removes that vid. getlist hands out the list itself, not a copy, so a caller sees later ticks
 * too.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.VotePublishResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a poll, one check box each. getlist() gives the vids that are ticked, in the
 * order they were ticked.
 */
public class VotePublishAdapter extends BaseAdapter {
    private Context context;
    private List<VotePublishResponse.DataBean> datas;
    /**
     * Holds each vid at most once, in the order the boxes were ticked.
     */
    private List<String> list = new ArrayList<>();

    public VotePublishAdapter(Context context, List<VotePublishResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<String> getlist() {
        return list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_vote_publish_item, null, false);
            holder = new ViewHolder();
            holder.cbVote = (CheckBox) convertView.findViewById(R.id.cb_vote);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_vote_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String vid = datas.get(position).getVid();
        // The old listener is removed before setChecked. The old listener still holds the vid of
        // the row this view showed before, and calling setChecked with it attached could add or
        // remove the wrong option.
        holder.cbVote.setOnCheckedChangeListener(null);
        holder.cbVote.setText(datas.get(position).getContent());
        holder.cbVote.setChecked(list.contains(vid));
        holder.cbVote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Skips a vid that is already there, so ticking twice cannot record it twice.
                    if (!list.contains(vid)) {
                        list.add(vid);
                    }
                } else {
                    // Removes the vid by value, and does nothing if it was not ticked.
                    list.remove(vid);
                }
            }
        });
        Glide.with(context).load(datas.get(position).getImageUrl()).into(holder.ivImage);
        return convertView;
    }

    class ViewHolder {
        CheckBox cbVote;
        ImageView ivImage;
    }
}
