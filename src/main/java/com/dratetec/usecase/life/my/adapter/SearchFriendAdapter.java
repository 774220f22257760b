/*
 * Shows user search results as rows of avatar and nickname, and makes each row open
 * PersonPageActivity for that user. The click listener is set again on every bind, so a recycled
 * row always opens the person it currently shows. The user's uid travels in the Intent under the
 * key uid.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import java.util.List;

/**
 * Rows of the user search in 添加好友; a tap opens that person's page.
 */
public class SearchFriendAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored by reference. A null list gives a count of 0.
     */
    private List<CommunicateListResponse.DataBean> datas;

    public SearchFriendAdapter(Context context, List<CommunicateListResponse.DataBean> datas) {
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
        // Position stands in for the id, so ids move when results change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // New rows are inflated here. Recycled rows reuse the holder from their tag instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_search_friend_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommunicateListResponse.DataBean item = datas.get(position);
        // The default avatar appears when the icon URL fails to load or is missing.
        Glide.with(context).load(item.getIconurl()).error(R.drawable.bein_avatar).into(holder.ivIconUrl);
        holder.tvName.setText(item.getNick());
        // The new listener replaces the one from this view's earlier binding. Because item is
        // final, the anonymous class can capture this row's record.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonPageActivity.class);
                // The key uid must match the one PersonPageActivity reads.
                intent.putExtra("uid", item.getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIconUrl;
        TextView tvName;

        ViewHolder(View view) {
            ivIconUrl = (ImageView) view.findViewById(R.id.iv_iconUrl);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
