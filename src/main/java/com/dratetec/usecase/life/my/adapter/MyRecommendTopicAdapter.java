/*
 * Fills the rows of a topic list from ThreadFavorList items. getView reuses a recycled row's
 * ViewHolder from its tag, or inflates a new row and looks up its views once, then writes every
 * bound field for the current position. Images are loaded through Glide, and nick and title go
 * through UserUtils.base64Decode before display. Three counts get fixed suffixes, and two flags
 * toggle badge icons.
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
import com.dratetec.usecase.life.my.model.ThreadFavorListResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class MyRecommendTopicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read on every call, so it must be non-null.
     */
    private List<ThreadFavorListResponse.ThreadFavorList> datas;

    public MyRecommendTopicAdapter(Context context, List<ThreadFavorListResponse.ThreadFavorList> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are found by id only for a new row. A recycled row takes the ViewHolder stored in
        // its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_mytopic_item, null);
            viewHolder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
            viewHolder.iv_isd = (ImageView) convertView.findViewById(R.id.iv_isd);
            viewHolder.iv_hot = (ImageView) convertView.findViewById(R.id.iv_hot);
            viewHolder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            viewHolder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            // tv_scan is bound to the tv_buy view and shows the watch count.
            viewHolder.tv_scan = (TextView) convertView.findViewById(R.id.tv_buy);
            viewHolder.tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
            viewHolder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            viewHolder.tv_content = (TextView)convertView.findViewById(R.id.tv_subtitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String iamgUrl=datas.get(position).getImageUrl();

        // Each bind starts a new Glide load into the same ImageView, which replaces any request
        // still pending from the row's earlier item.
        Glide.with(context).load(iamgUrl).into(viewHolder.iv_imageUrl);
        String iconUrl=datas.get(position).getIconUrl();
        Glide.with(context).load(iconUrl).into(viewHolder.iv_photo);
        viewHolder.tv_nick.setText(UserUtils.base64Decode(datas.get(position).getNick()));
        viewHolder.tv_title.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        // %s takes whatever getWatchCount returns, so a count of 12 shows as 12 with the suffix,
        // and null shows as "null".
        viewHolder.tv_scan.setText(String.format("%s次观看", datas.get(position).getWatchCount()));
        viewHolder.tv_reply.setText(String.format("%s个回复", datas.get(position).getReplyCount()));
        viewHolder.tv_like.setText(String.format("%s个点赞", datas.get(position).getLikeCount()));
        // Only the exact string "1" shows the badge. Anything else, including null, hides it with
        // INVISIBLE, so the row keeps its layout space.
        viewHolder.iv_isd.setVisibility("1".equals(datas.get(position).getInsider()) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.iv_hot.setVisibility("1".equals(datas.get(position).getHot()) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
    class ViewHolder {
        public ImageView iv_photo, iv_imageUrl, iv_hot, iv_isd;
        public TextView tv_title, tv_nick, tv_scan, tv_reply, tv_like,tv_content;

    }

}
