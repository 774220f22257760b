/*
 * Shows the user's favourited recommendations, one bein_mycollection_item row per entry, recycling
 * rows through a ViewHolder stored in each row's tag. getView loads the cover and avatar with
 * Glide. It fills the nickname, title and intro after decoding them with UserUtils.base64Decode,
 * and shows the watch and like counts as given. Rows get no click handling from this adapter;
 * getIndex reports the position most recently bound.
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
import com.dratetec.usecase.life.my.model.RecommendFavorListResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class MyFavorAdapter extends BaseAdapter {

    private Context context;
    private List<RecommendFavorListResponse.RecommendFavorList> datas;
    /**
     * Overwritten with the position on every getView call.
     */
    private int index;

    public MyFavorAdapter(Context context, List<RecommendFavorListResponse.RecommendFavorList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public int getIndex() {
        return index;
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
        // New rows are inflated and their children cached; recycled rows reuse the holder from
        // their tag. tv_title holds R.id.tv_bio and tv_content holds R.id.tv_title.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_mycollection_item, null);
            holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_bio);
            holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Records the position being bound, which getIndex returns.
        index = position;

        String imageUrl = datas.get(position).getImageUrl();
        String iconUrl = datas.get(position).getIconUrl();
        // Both URLs go straight to Glide with no emptiness check and no placeholder fallback.
        Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        Glide.with(context).load(iconUrl).into(holder.iv_photo);
        holder.tv_title.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        holder.tv_nick.setText(UserUtils.base64Decode(datas.get(position).getNick()));
        holder.tv_title.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        // The counts are set as raw strings from the entry, without formatting.
        holder.tv_scan.setText(datas.get(position).getWatchCount());
        holder.tv_like.setText(datas.get(position).getLikeCount());
        // The decoded intro, not the title, fills tv_content, which is the layout's tv_title view.
        holder.tv_content.setText(UserUtils.base64Decode(datas.get(position).getIntro()));

        return convertView;
    }

    class ViewHolder {
        public ImageView iv_imageUrl;
        public ImageView iv_photo;
        public TextView tv_nick;
        public TextView tv_title;
        public TextView tv_scan;
        public TextView tv_like;
        public TextView tv_content;
    }
}
