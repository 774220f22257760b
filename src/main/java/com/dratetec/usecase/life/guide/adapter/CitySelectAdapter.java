/*
 * Binds a list of city entries to RecyclerView cells that show a picture, the name and the
 * upper-cased pinyin. The data list is held by reference, so a caller that changes it must notify
 * the adapter itself. A click is reported through the optional OnItemClickLitener, with the cell
 * view and its current position.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CitySelectRsp;

import java.util.List;

/**
 * The grid of cities: picture, name and pinyin. A tap is handed to the OnItemClickLitener.
 */
public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.MyViewHolder> {

    private Context context;
    private List<CitySelectRsp.DataBean> datas;
    /**
     * Optional; while it is null, taps on cells do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public CitySelectAdapter(Context context, List<CitySelectRsp.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.guide_item_city_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CitySelectRsp.DataBean bean = datas.get(position);
        Glide.with(context).load(bean.getImageUrl()).into(holder.ivImage);
        holder.tvName.setText(bean.getName());
        // A null pinyin shows an empty label instead of throwing. toUpperCase follows the default
        // locale, so "beijing" becomes "BEIJING".
        holder.tvNamePin.setText(bean.getPinyin() == null ? "" : bean.getPinyin().toUpperCase());
        // A new listener is set on every bind, which replaces the one left on a recycled cell.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read when the click happens, not when the cell was bound, so
                    // it stays correct after items have been inserted or moved.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before the data arrives.
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvName;
        public TextView tvNamePin;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNamePin = (TextView) itemView.findViewById(R.id.tv_name_pin);
        }
    }
}
