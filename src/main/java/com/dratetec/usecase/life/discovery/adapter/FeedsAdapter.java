/*
 * Binds feed entries to RecyclerView rows. Each row shows counts, a time, an optional day header,
 * the text, and either one image or a grid of images. onBindViewHolder reads the entry at the
 * row's position and decides whether to show the header by comparing it with the previous entry.
 * It also sets up two tap paths: the row opens a detail screen with the whole entry, and a grid
 * cell opens an image pager through startImagePagerActivity.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.FeedDetailActivity;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecGridView;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.MyViewHolder> {


    private Context context;
    private List<FeedListResponse.DataBean> datas;
    /**
     * Replaced with a new grid adapter for each multi-image row that is bound; only the most
     * recent one is kept here.
     */
    private MyGridViewAdapter nearByInfoImgsAdapter;
    private Activity activity;
    /**
     * Holds the text of the row being bound; it is overwritten on every bind before tv_content
     * uses it.
     */
    private String content = "";

    public FeedsAdapter(Context context, List<FeedListResponse.DataBean> datas, Activity activity) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bein_person_feed_item, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An empty comment count is shown as "0"; any other string is shown as it is.
        if (datas.get(position).getCommentCount().equals("")) {
            holder.tv_commentNum.setText("0");
        } else {
            holder.tv_commentNum.setText(datas.get(position).getCommentCount());
        }
        holder.tv_likeNum.setText(datas.get(position).getLikeCount());
        // The dateline string must parse as a long, or Long.valueOf throws NumberFormatException.
        // The same value feeds both the time text and the header label.
        holder.tv_time.setText(UserUtils.unixToTime(Long.valueOf(datas.get(position).getDateline()), "HH:mm"));
        String periodDate = UserUtils.getNewPeriodDate(Long.valueOf(datas.get(position).getDateline()));
        // The day header appears on the first row and on any row whose label differs from the one
        // computed for the row above, so a run of entries in one period shares one header. For
        // example, if rows 0 to 2 fall in one period, only row 0 shows the header.
        if (position - 1 < 0) {
            holder.tv_dateline.setText(periodDate);
            holder.tv_dateline.setVisibility(View.VISIBLE);
        } else if (!periodDate.equals(UserUtils.getPeriodDate(Long.valueOf(datas.get(position - 1).getDateline())))) {
            holder.tv_dateline.setText(periodDate);
            holder.tv_dateline.setVisibility(View.VISIBLE);
        } else {
            // The header must be hidden explicitly because this holder may have shown it for an
            // earlier row.
            holder.tv_dateline.setVisibility(View.GONE);
        }
        content = datas.get(position).getContent();
        final List<String> listImage = datas.get(position).getImages();

        // There are three layouts: no images hides the container, one image goes into the single
        // ImageView through Glide, and two or more go into the grid with its own adapter.
        if (listImage.size() > 0) {
            holder.rela_gv_images.setVisibility(View.VISIBLE);
            if (listImage.size() == 1) {
                Glide.with(context).load(listImage.get(0)).into(holder.iv_iamge_one);
                holder.iv_iamge_one.setVisibility(View.VISIBLE);
                holder.gv_images.setVisibility(View.GONE);
            } else {
                holder.iv_iamge_one.setVisibility(View.GONE);
                holder.gv_images.setVisibility(View.VISIBLE);
                nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, listImage);
                holder.gv_images.setAdapter(nearByInfoImgsAdapter);
                // listImage is final so the listener reads this row's images; the tapped grid
                // index becomes the pager's start position.
                holder.gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                        startImagePagerActivity(pos, listImage);
                    }
                });
            }
        } else {
            holder.rela_gv_images.setVisibility(View.GONE);
            holder.iv_iamge_one.setVisibility(View.GONE);
        }
        holder.tv_content.setText(content);
        // The listener is set on each bind with the position captured at bind time. The whole
        // DataBean is sent under "feed", so its class must be Serializable or Parcelable for
        // putExtra to accept it.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentFeed = new Intent(context, FeedDetailActivity.class);
                FeedListResponse.DataBean feed = datas.get(position);
                intentFeed.putExtra("feed", feed);
                context.startActivity(intentFeed);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Copies the URLs into an ArrayList because Bundle.putStringArrayList only takes that type. It
     * then passes the list, the start index and a fixed frIndex of 2 to the image screen.
     */
    protected void startImagePagerActivity(int position, List<String> list) {
        Intent intent = new Intent(context, SimpleImageActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> datasPass = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            datasPass.add(list.get(i));
        }
        bundle.putStringArrayList("datas", datasPass);
        bundle.putInt("pos", position);
        bundle.putInt("frIndex", 2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding only has to set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_likeNum;
        public TextView tv_commentNum;
        public TextView tv_time;
        public TextView tv_dateline;
        public TextView tv_content;
        public DrateTecGridView gv_images;
        public FrameLayout rela_gv_images;
        public LinearLayout lin_comment;
        public LinearLayout lin_like;
        public LinearLayout lin_item;
        public ImageView iv_iamge_one;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_likeNum = (TextView) itemView.findViewById(R.id.item_feed_tv_like_num);
            tv_commentNum = (TextView) itemView.findViewById(R.id.item_feed_tv_comment_num);
            tv_time = (TextView)itemView.findViewById(R.id.tv_feed_time);
            tv_dateline = (TextView)itemView.findViewById(R.id.tv_dateline);
            tv_content = (TextView)itemView.findViewById(R.id.tv_content);
            gv_images = (DrateTecGridView) itemView.findViewById(R.id.gv_images);
            rela_gv_images = (FrameLayout) itemView.findViewById(R.id.rela_gv_images);
            lin_comment = (LinearLayout) itemView.findViewById(R.id.item_feed_lin_comment);
            lin_item = (LinearLayout) itemView.findViewById(R.id.feed_lin_item);
            lin_like = (LinearLayout) itemView.findViewById(R.id.item_feed_lin_like);
            iv_iamge_one = (ImageView) itemView.findViewById(R.id.iv_image_one);
        }
    }

}
