/*
 * Binds a list of recommendation entries to rows of one item layout for an Android list. getView
 * inflates a row only when none is recycled and keeps its child views in a ViewHolder stored as
 * the view's tag. On every call it refills those views from the entry at the given position:
 * images through Glide, most text through UserUtils.base64Decode, and counts as given. The adapter
 * keeps the caller's list object, so the count and the rows follow whatever that list holds when
 * the list view next asks.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.RecommendMyListResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class MyRecommendAdapter extends BaseAdapter {
    private List<RecommendMyListResponse.RecommendMyList> datas;
    private Context context;
    /**
     * Position passed to the most recent getView call; the list view asks for rows in drawing
     * order, so this follows scrolling rather than any selection.
     */
    private int index;
    public MyRecommendAdapter(Context context_,
                              List<RecommendMyListResponse.RecommendMyList> list) {
        context = context_;
        datas = list;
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
    public View getView(final int position, View view_, ViewGroup parent) {
        View view = view_;
        ViewHolder holder = null;
        // A null view means no row is being recycled, so the layout is inflated and each child is
        // looked up once; otherwise the holder saved in the tag already points at that view's
        // children.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.bein_mycollection_item, null);
            holder.iv_imageUrl = (ImageView) view
                    .findViewById(R.id.iv_imageUrl);
            holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            holder.tv_nick = (TextView) view.findViewById(R.id.tv_nick);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_bio);
            holder.tv_scan = (TextView) view.findViewById(R.id.tv_scan);
            holder.tv_like = (TextView) view.findViewById(R.id.tv_like);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_intro = (TextView) view.findViewById(R.id.tv_subtitle);
            holder.tv_buy = (TextView) view.findViewById(R.id.tv_buy);
            holder.tv_group = (TextView) view.findViewById(R.id.tv_group);
            holder.iv_inside = (ImageView) view.findViewById(R.id.iv_inside);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        index = position;
        String imageUrl = datas.get(position).getImageUrl();
        // Both branches set the image because a recycled row still shows the previous entry's
        // picture; an empty or null URL falls back to the bundled placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        String iconUrl = datas.get(position).getIconUrl();
        Glide.with(context)
                .load(iconUrl)
                .into(holder.iv_photo);
        holder.tv_title.setText(UserUtils.base64Decode(datas.get(position)
                .getTitle()));
        String sellCount = datas.get(position).getSellCount();

        // For example, a sell count of "12" is shown as "12次购买".
        holder.tv_buy.setText(String.format("%s次购买",sellCount));
        holder.tv_nick.setText(UserUtils.base64Decode(datas.get(position)
                .getBussinessName()));
        holder.tv_group.setText(UserUtils.base64Decode(datas.get(position)
                .getGroupName()));
        // The decoded intro is indented by four spaces, so "abc" is shown as "    abc".
        holder.tv_intro.setText(String.format("    %s", UserUtils.base64Decode(datas.get(position).getIntro())));
        holder.tv_scan.setText(datas.get(position).getWatchCount());
        holder.tv_like.setText(datas.get(position).getLikeCount());
        holder.tv_content.setText(UserUtils.base64Decode(datas.get(position)
                .getNick()));

        String insider = datas.get(position).getInsider();
        // Only the exact string "1" shows the badge; null or any other value hides it with GONE,
        // which also resets a badge left visible on a recycled row.
        if ("1".equals(insider)) {
            holder.iv_inside.setVisibility(View.VISIBLE);
        } else {
            holder.iv_inside.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row. Several field names
     * differ from the ids they hold: tv_title is the view tv_bio, tv_content is tv_title and
     * tv_intro is tv_subtitle.
     */
    class ViewHolder {
        public ImageView iv_photo;
        public TextView tv_nick;
        public TextView tv_title, tv_content, tv_intro, tv_buy, tv_group;
        public TextView tv_scan;
        public TextView tv_like;
        public ImageView iv_inside;
        public ImageView iv_imageUrl;
    }
}
