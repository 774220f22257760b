/*
 * Feeds a RecyclerView grid of short-video cards, each showing a cover image and a source label
 * and icon chosen from the item's type code. Items live in one list that setDatas refills in
 * place. Taps are forwarded, with the bound position, to the single OnItemClickLitener that the
 * caller registers through setOnItemClickLitener.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.SamllVideoResponse;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoGridViewAdapter extends RecyclerView.Adapter<SmallVideoGridViewAdapter.MyViewHolder> {
    /**
     * Starts empty so the one-argument constructor followed by setDatas works; the two-argument
     * constructor swaps in the caller's list instead.
     */
    private List<SamllVideoResponse.DataBean> datas = new ArrayList<>();
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;



    public  SmallVideoGridViewAdapter(Context context){
        this.context = context;
    }

    public SmallVideoGridViewAdapter(Context context, List<SamllVideoResponse.DataBean> datas){
        this.context = context;
        this.datas = datas;
    }

    /**
     * Clears and refills the held list rather than replacing it, so when the adapter was built
     * with a caller's list, that list itself is emptied and refilled. The argument must not be
     * that same list, or clear empties it before addAll reads it.
     */
    public void setDatas(List<SamllVideoResponse.DataBean> list){
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public SmallVideoGridViewAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new SmallVideoGridViewAdapter.MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.bein_small_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SmallVideoGridViewAdapter.MyViewHolder holder, final int position) {
        Glide.with(context).load(datas.get(position).getCoverurl()).centerCrop()
                .into(holder.iv_bg);
        // The case-insensitive extension test sends a cover such as clip.gif to an animated load
        // that caches the source bytes, and every other URL to a cross-faded static load. Either
        // branch replaces the load started just above on the same view.
        if((datas.get(position).getCoverurl().toUpperCase()).endsWith(".GIF") ){
            Glide.with(context).load(datas.get(position).getCoverurl()).asGif().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.iv_bg);
        }else{
            Glide.with(context).load(datas.get(position).getCoverurl()).crossFade().centerCrop()
                    .into(holder.iv_bg);
        }

        // Type codes 1 to 4 each pick a label and icon; any other code sets neither, so a recycled
        // holder keeps what it showed for its previous item.
        if((datas.get(position).getType()).equals("1")) {
            holder.tv_type.setText("秒拍视频");
            holder.iv_type.setImageResource(R.drawable.bein_small_video_type_1);
        } else if((datas.get(position).getType()).equals("2")) {
            holder.tv_type.setText("抖音短视频");
            holder.iv_type.setImageResource(R.drawable.bein_small_video_type_2);
        } else if((datas.get(position).getType()).equals("3")) {
            holder.tv_type.setText("美拍视频");
            holder.iv_type.setImageResource(R.drawable.bein_small_video_type_3);
        } else if((datas.get(position).getType()).equals("4")) {
            holder.tv_type.setText("梨视频");
            holder.iv_type.setImageResource(R.drawable.bein_small_video_type_4);
        }



        // The position captured at bind time is what gets reported. The listener is called without
        // a null check, so setOnItemClickLitener must run before any card can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(holder.itemView, position);
            }
        });

    }

    public void setOnItemClickLitener(SmallVideoGridViewAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_bg;
        private ImageView iv_type;
        private TextView tv_type;
        private FrameLayout fl_item;
        public MyViewHolder(View view) {
            super(view);
            iv_bg = (ImageView) view.findViewById(R.id.iv_image_url);
            iv_type = (ImageView) view.findViewById(R.id.item_small_video_iv_type);
            tv_type = (TextView) view.findViewById(R.id.item_small_video_tv_type);
            fl_item = (FrameLayout) view.findViewById(R.id.item_small_video);
        }
    }

}
