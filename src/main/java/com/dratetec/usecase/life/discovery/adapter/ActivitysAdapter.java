/*
 * Feeds a RecyclerView with one row per activity record from the list given to the constructor.
 * Each bind decodes the base64 text fields through UserUtils and loads the cover and avatar with
 * Glide, falling back to bundled drawables. It also formats the time field. A tap on a row starts
 * InfoActivityActivity with that record's tid. The list is held by reference, not copied, so
 * callers must notify the adapter after changing it. fromType sets the top bar's visibility for
 * every row.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.ActivityMyListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivityActivity;
import com.dratetec.utils.UserUtils;

import java.util.List;

/**
 * 我的活动信息
 */

public class ActivitysAdapter extends RecyclerView.Adapter<ActivitysAdapter.MyViewHolder> {
    private Context context;
    private List<ActivityMyListResponse.ActivityMyList> datas;
    private int index = 0;
    // 1: hide the top bar
    private int fromType;

    /**
     * fromType is fixed for the adapter's lifetime; the list may be null, which getItemCount
     * reports as zero rows.
     */
    public ActivitysAdapter(int fromType, Context context, List<ActivityMyListResponse.ActivityMyList> datas) {
        this.context = context;
        this.datas = datas;
        this.fromType = fromType;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets proper layout params, but with attachToRoot
        // false because RecyclerView attaches the row itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .bein_person_activity_item, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        index = position;
        // With fromType 1 every row drops its top bar; any other value shows it.
        if (fromType == 1) {
            holder.lin_top.setVisibility(View.GONE);
        } else {
            holder.lin_top.setVisibility(View.VISIBLE);
        }
        //昵称
        holder.tv_username.setText(UserUtils.base64Decode(datas.get(position).getNick()));
        holder.tv_content.setText(UserUtils.base64Decode(datas.get(position).getNick()));
        //activity imageurl
        String imageUrl = datas.get(position).getImageUrl();
        // A null or empty URL shows the bundled placeholder; setting it explicitly also replaces
        // the image a recycled holder still shows.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        // user head Url
        if (!TextUtils.isEmpty(datas.get(position).getIconUrl())) {
            // Same fallback for the avatar, using the launcher icon when no URL is present.
            Glide.with(context).load(datas.get(position).getIconUrl()).into(holder.iv_headPhoto);
        } else {
            holder.iv_headPhoto.setImageResource(R.drawable.ic_launcher);
        }
        // Only the exact string "1" shows the badge icon; any other value hides it.
        if (datas.get(position).getInsider().equals("1")) {
            //显示
            holder.iv_v.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            holder.iv_v.setVisibility(View.GONE);
        }
        // title
        String title = UserUtils.base64Decode(datas.get(position).getTitle());
        // An empty decoded title clears the text, so a recycled row does not keep the previous
        // record's title.
        if (!TextUtils.isEmpty(title)) {
            holder.tv_title.setText(title);
        } else {
            holder.tv_title.setText("");
        }

        // address
        String address = datas.get(position).getAddress();
        // The address is decoded only when non-empty; otherwise the text is cleared for the same
        // recycling reason.
        if (!TextUtils.isEmpty(address)) {
            holder.tv_address.setText(UserUtils.base64Decode(address));
        } else {
            holder.tv_address.setText("");
        }
        // time
        String time = datas.get(position).getTime();
        // The time string must be a plain integer, because Long.parseLong throws
        // NumberFormatException on anything else, including surrounding spaces; the number is then
        // formatted with the pattern yyyy.MM.dd HH:mm.
        if (!TextUtils.isEmpty(time)) {
            holder.tv_time.setText(UserUtils.unixToTime(Long.parseLong(time), "yyyy.MM.dd HH:mm"));
        } else {
            holder.tv_time.setText("");
        }

        // like
        holder.tv_like.setText(datas.get(position).getLikeCount());

        // A new listener is attached on every bind. It captures the bound position and reads that
        // record's tid from the list when clicked, passing it in the extras bundle.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, InfoActivityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tid", datas.get(position).getTid());
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created before data arrives.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Caches the row's views once per inflated item, so binding avoids repeated findViewById
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_imageUrl;
        public TextView tv_suggest;
        public TextView tv_title;
        public TextView tv_address;
        public TextView tv_time;
        public TextView tv_like;
        public ImageView iv_v;
        public ImageView iv_headPhoto;
        public TextView tv_content;
        public TextView tv_username;
        public LinearLayout lin_top;
        public LinearLayout lin_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_imageUrl = (ImageView) itemView.findViewById(R.id.iv_imageUrl);
            tv_suggest = (TextView) itemView.findViewById(R.id.tv_suggest);
            tv_title = (TextView) itemView.findViewById(R.id.item_activity_title);
            tv_address = (TextView) itemView.findViewById(R.id.tv_locate);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_like = (TextView) itemView.findViewById(R.id.tv_like);
            iv_v = (ImageView) itemView.findViewById(R.id.bein_info_v);
            iv_headPhoto = (ImageView) itemView.findViewById(R.id.bein_info_head);
            tv_content = (TextView) itemView.findViewById(R.id.bein_info_content);
            tv_username = (TextView) itemView.findViewById(R.id.bein_info_username);
            lin_top = (LinearLayout) itemView.findViewById(R.id.bein_activity_lin_top);
            lin_item = (LinearLayout) itemView.findViewById(R.id.activity_lin_item);
        }
    }
}
