/*
 * Shows a person's topics as rows with an author header, a cover, a title and like, favourite and
 * view counts, and wires each row's actions. Tapping the row opens VoteResultsActivity with the
 * topic's tid, cover URL, title, nick and icon URL. The like and favourite areas hand the tid and
 * the matching icon view to UserUtils.like and UserUtils.collect. fromType 1 hides the header
 * section, and since views are recycled through ViewHolder, every field and listener is set again
 * on each bind.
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
import com.dratetec.usecase.life.discovery.model.bean.TopicMyListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class PersonTopicAdapter extends BaseAdapter {

    private Context context;
    private List<TopicMyListResponse.DataBean> datas;
    /**
     * 1 hides lin_top in every row; any other value shows it.
     */
    private int fromType;


    public PersonTopicAdapter(int fromType, Context context, List<TopicMyListResponse.DataBean> datas) {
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

    /**
     * Builds or reuses one row; the holder kept as the view's tag avoids repeated findViewById
     * calls on recycled views.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_person_topic_item, null);
            holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
            holder.tv_browse = (TextView) convertView.findViewById(R.id.tv_browse);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_topic_title);
            holder.tv_type = (TextView) convertView.findViewById(R.id.item_topic_type);
            holder.tv_collection = (TextView) convertView.findViewById(R.id.tv_topic_collection);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_topic_like);
            holder.linShare = (LinearLayout) convertView.findViewById(R.id.lin_topic_share);
            holder.linLike = (LinearLayout) convertView.findViewById(R.id.lin_topic_like);
            holder.linCollection = (LinearLayout) convertView.findViewById(R.id.lin_topic_collection);
            holder.iv_v = (ImageView) convertView.findViewById(R.id.bein_info_v);
            holder.iv_headPhoto = (ImageView) convertView.findViewById(R.id.bein_info_head);
            holder.tv_content = (TextView) convertView.findViewById(R.id.bein_info_content);
            holder.tv_username = (TextView) convertView.findViewById(R.id.bein_info_username);
            holder.lin_top = (LinearLayout) convertView.findViewById(R.id.bein_topic_lin_top);
            holder.iv_collection = (ImageView) convertView.findViewById(R.id.bein_iv_collection);
            holder.iv_like = (ImageView) convertView.findViewById(R.id.bein_iv_like);
            holder.iv_share = (ImageView) convertView.findViewById(R.id.bein_iv_share);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (fromType == 1) {
            holder.lin_top.setVisibility(View.GONE);
        } else {
            holder.lin_top.setVisibility(View.VISIBLE);
        }


        // The nick fills both the username view and the content view.
        holder.tv_username.setText(datas.get(position).getNick());

        holder.tv_content.setText(datas.get(position).getNick());
        // A null or empty icon URL shows the launcher icon instead, which also replaces the avatar
        // a recycled row kept from its previous topic.
        if (!TextUtils.isEmpty(datas.get(position).getIconurl())) {
            Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_headPhoto);
        } else {
            holder.iv_headPhoto.setImageResource(R.drawable.ic_launcher);
        }
        // insider must be non-null; only the exact string "1" shows the badge view iv_v, and any
        // other value hides it.
        String insider = datas.get(position).getInsider();
        if (insider.equals("1")) {
            holder.iv_v.setVisibility(View.VISIBLE);
        } else {
            holder.iv_v.setVisibility(View.GONE);
        }
        // A null or empty cover URL falls back to a built-in drawable, again clearing a recycled
        // row's old image.
        String imageUrl = datas.get(position).getImageurl();
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        holder.tv_title.setText(datas.get(position).getTitle());
        // Counts are inserted as strings ahead of a unit suffix; for example, a like count of "12"
        // shows as 12个点赞.
        holder.tv_like.setText(String.format("%s个点赞", datas.get(position).getLikecount()));
        holder.tv_collection.setText(String.format("%s个收藏", datas.get(position).getFavorcount()));
        holder.tv_browse.setText(String.format("%s个浏览", datas.get(position).getWatchcount()));

        // Passes the topic's fields as separate string extras so VoteResultsActivity gets them
        // without a second lookup.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, VoteResultsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tid", datas.get(position).getTid());
                bundle.putString("imageUrl", datas.get(position).getImageurl());
                bundle.putString("title", datas.get(position).getTitle());
                bundle.putString("nick", datas.get(position).getNick());
                bundle.putString("iconUrl", datas.get(position).getIconurl());
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
        // holder is final so the listener acts on the like icon of the row it was bound with;
        // UserUtils.like receives type "1", the topic's tid and that icon.
        holder.linLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserUtils.like(context, "1", datas.get(position).getTid(), holder.iv_like);
            }
        });

        // UserUtils.collect gets the topic's tid, the favourite icon of this row and the fixed
        // arguments "1" and "2".
        holder.linCollection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                UserUtils.collect(context, datas.get(position).getTid(), holder.iv_collection, "1", "2");

            }
        });
        holder.linShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views; one per inflated view, kept as its tag.
     */
    class ViewHolder {
        public ImageView iv_headPhoto;
        public TextView tv_type;
        private ImageView iv_imageUrl;
        public TextView tv_title;
        public TextView tv_content;
        public TextView tv_username;
        public ImageView iv_like;
        public ImageView iv_collection;
        public TextView tv_like;
        public TextView tv_collection;
        public ImageView iv_share;
        public TextView tv_browse;
        public ImageView iv_v;
        private LinearLayout linLike;
        private LinearLayout linShare;
        private LinearLayout linCollection;
        public LinearLayout lin_top;

    }


}
