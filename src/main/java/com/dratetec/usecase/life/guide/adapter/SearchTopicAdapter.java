/*
 * Shows topic search results in a RecyclerView, one row per DataBean, with its subtitle, title and
 * cover image. Rows are inflated in onCreateViewHolder and their views are cached in MyViewHolder.
 * onBindViewHolder fills a row by position and attaches a click listener. The click builds an
 * Intent with the item's tid, cover URL, title, nick and icon URL, then picks the target screen
 * from the item's type id string. The adapter keeps the caller's list by reference, so edits to
 * that list appear after the usual RecyclerView notify calls.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchTopicListResponse;

import java.util.List;

public class SearchTopicAdapter extends RecyclerView.Adapter<SearchTopicAdapter.MyViewHolder> {

    private Context context;
    /**
     * Backing list, which may be null; getItemCount then reports zero rows, so no bind is
     * attempted.
     */
    private List<GlobalSearchTopicListResponse.DataBean> datas;

    public SearchTopicAdapter(Context context, List<GlobalSearchTopicListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bein_search_topic_item, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_sub_title.setText(datas.get(position).getSubtitle());
        holder.tv_title.setText(datas.get(position).getTitle());
        // Glide loads the cover asynchronously and shows the bein_menu drawable if the load fails.
        Glide.with(context).load(datas.get(position).getCoverUrl()).error(R.drawable.bein_menu).into(holder.iv_icon);
        // Read at bind time, so the click handler routes on the type of the item bound to this
        // row. The other extras are read from the list only when the click happens.
        final String typeidStr = datas.get(position).getTypeidStr();
        // Each bind attaches a new listener in place of the old one, so a recycled row never opens
        // the item it showed earlier.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击item进入某个帖子
                Intent intent = new Intent();
                intent.putExtra("tid", datas.get(position).getTid());
                intent.putExtra("imageUrl", datas.get(position).getCoverUrl());
                intent.putExtra("title", datas.get(position).getTitle());
                intent.putExtra("nick", datas.get(position).getNick());
                intent.putExtra("iconUrl", datas.get(position).getIconurl());
                // Type "2" opens VotePublishActivity. Type "3" opens DiscussActivity with liked
                // and favorited preset to "0". Any other value, for example "1", goes to
                // InfoThreadRichActivity.
                if (typeidStr.equals("2")) {
                    intent.setClass(context, VotePublishActivity.class);
                } else if (typeidStr.equals("3")) {
                    intent.setClass(context, DiscussActivity.class);
                    intent.putExtra("liked", "0");
                    intent.putExtra("favorited", "0");
                } else {
                    intent.setClass(context, InfoThreadRichActivity.class);
                }
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null-safe count, so the adapter can be created before data arrives.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the four row views, looked up once per inflated row so that binding only sets data.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_sub_title;
        public TextView tv_title;
        public ImageView iv_icon;
        public LinearLayout linear_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_sub_title = (TextView) itemView.findViewById(R.id.search_topic_sub_title);
            tv_title = (TextView) itemView.findViewById(R.id.search_topic_title);
            iv_icon = (ImageView) itemView.findViewById(R.id.search_topic_icon);
            linear_layout = (LinearLayout) itemView.findViewById(R.id.search_topic_item);
        }
    }
}
