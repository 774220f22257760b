/*
 * A RecyclerView adapter over the caller's list of live rooms. onCreateViewHolder inflates one
 * card and finds its three views once. onBindViewHolder fills the card from the room at that
 * position and sets a click that opens PersonPageActivity for the room's uid. A null list gives no
 * cards.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;

import java.util.List;

/**
 * The 直播 strip of the tribe home: one card per live room (cover, title, anchor). A tap opens the
 * anchor's page.
 */
public class TribeLiveAdapter extends RecyclerView.Adapter<TribeLiveAdapter.ViewHolder> {
    /**
     * Used for inflating, for Glide loads, and for starting PersonPageActivity. Starting an
     * activity from it needs a context that can start activities.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so the caller must notify the adapter after changing the
     * list.
     */
    private List<TribeResponse.DataBean.VideoListBean> datas;

    public TribeLiveAdapter(Context context, List<TribeResponse.DataBean.VideoListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tribe_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TribeResponse.DataBean.VideoListBean bean = datas.get(position);
        Glide.with(context).load(bean.getCoverurl()).into(holder.ivCover);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvNick.setText(bean.getNick());
        // A new listener is attached on each bind. It captures the room being bound, so a recycled
        // card opens the anchor it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toPerson = new Intent(context, PersonPageActivity.class);
                // PersonPageActivity receives the anchor's id under the extra key "uid".
                toPerson.putExtra("uid", bean.getUid());
                context.startActivity(toPerson);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the card's views, found once when the holder is created, so binding does not look them
     * up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCover;
        private TextView tvTitle;
        private TextView tvNick;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.item_tribe_live_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.item_tribe_live_title);
            tvNick = (TextView) itemView.findViewById(R.id.item_tribe_live_nick);
        }
    }
}
