/*
 * Binds a list of vote-result entries into RecyclerView rows, each showing the option text, its
 * vote count with a 票 suffix, a circular avatar loaded by Glide and a percentage progress bar.
 * onCreateViewHolder inflates the row layout, and MyViewHolder looks its views up once.
 * onBindViewHolder then fills them from the entry at the given position. The list passed to the
 * constructor is kept by reference, and its size drives getItemCount.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.VoteResultRsp;
import com.dratetec.utils.CircleTransform;

import java.util.List;

public class VoteResultsAdapter extends RecyclerView.Adapter<VoteResultsAdapter.MyViewHolder> {

    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    private List<VoteResultRsp.DataBean> mDatas;
    private Context mContext;

    public VoteResultsAdapter(Context mContext, List<VoteResultRsp.DataBean> mDatas) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VoteResultRsp.DataBean data = mDatas.get(position);
        holder.tv_voting.setText(data.getContent());
        holder.tv_votes.setText(String.format("%s票", data.getCount()));
        Glide.with(mContext).load(data.getImageUrl()).transform(new CircleTransform(mContext)).into(holder.img_voting_head);
        // Both counts arrive as strings and are parsed here, so a non-numeric value throws
        // NumberFormatException during binding.
        int count = Integer.parseInt(data.getCount());
        int totalCount = Integer.parseInt(data.getTotalCount());
        // Float division gives the share, for example count 3 of total 8 gives 0.375, then 37.5,
        // and the int cast truncates that to 37. A total of 0 yields NaN or Infinity rather than
        // an exception.
        float num = (float) count / (float) totalCount;
        float result = num * 100;
        // even rows use the default bar, odd rows the blue one
        if (position % 2 == 0) {
            holder.pb_progressbar.setVisibility(View.VISIBLE);
            holder.pb_progressbar.setProgress((int) result);
            holder.pb_progressbar.setMax(100);
            // Rows are recycled, so the bar of the other parity must be hidden explicitly or it
            // could stay visible from an earlier binding.
            holder.pb_progressbar_blue.setVisibility(View.GONE);
        } else {
            holder.pb_progressbar_blue.setVisibility(View.VISIBLE);
            holder.pb_progressbar_blue.setProgress((int) result);
            holder.pb_progressbar_blue.setMax(100);
            holder.pb_progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.bein_voting_results_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Caches the row's child views so that each bind avoids repeated findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_voting;
        public ImageView img_voting_head;
        public TextView tv_votes;
        public ProgressBar pb_progressbar;
        public ProgressBar pb_progressbar_blue;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_voting = (TextView) itemView.findViewById(R.id.tv_voting);
            tv_votes = (TextView) itemView.findViewById(R.id.tv_votes);
            img_voting_head = (ImageView) itemView.findViewById(R.id.img_voting_head);
            pb_progressbar = (ProgressBar) itemView.findViewById(R.id.pb_progressbar);
            // The field pb_progressbar_blue maps to the id R.id.pb_blue_progressbar.
            pb_progressbar_blue = (ProgressBar) itemView.findViewById(R.id.pb_blue_progressbar);

        }
    }

}
