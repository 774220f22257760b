/*
 * Lists ActivityFavorList entries with one mycollection_item row each, taking the count and the
 * items straight from the list given to the constructor. getView reuses a recycled row's holder
 * from its tag and sets that holder's text views from the item at the position.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.ActivityFavorListResponse;

import java.util.List;

public class ActivityFavorListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, held by reference; edits show once the caller notifies the adapter.
     */
    private List<ActivityFavorListResponse.ActivityFavorList> datas;

    public ActivityFavorListAdapter(Context context, List<ActivityFavorListResponse.ActivityFavorList> datas) {
        this.context = context;
        this.datas = datas;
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
        // The row id is the position, so ids follow list order rather than the item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is kept in the row's tag, so a recycled row reuses it instead of creating a
        // new one; its text fields are then set from the item at this position.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mycollection_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_nick.setText(datas.get(position).getNick());
        holder.tv_title.setText(datas.get(position).getTitle());
        holder.tv_userId.setText(datas.get(position).getUserId());
        holder.tv_activityId.setText(datas.get(position).getActivityId());
        holder.tv_price.setText(datas.get(position).getPrice());
        holder.tv_number.setText(datas.get(position).getNumber());
        holder.tv_watchCount.setText(datas.get(position).getWatchCount());
        holder.tv_likeCount.setText(datas.get(position).getLikeCount());
        holder.tv_time.setText(datas.get(position).getTime());
        holder.tv_adress.setText(datas.get(position).getAdress());

        return convertView;
    }

    /**
     * One text view for each item field shown in the row.
     */
    class ViewHolder {
        public TextView tv_nick;
        public TextView tv_title;
        public TextView tv_userId;
        public TextView tv_activityId;
        public TextView tv_price;
        public TextView tv_number;
        public TextView tv_watchCount;
        public TextView tv_likeCount;
        public TextView tv_time;
        public TextView tv_adress;
    }
}
