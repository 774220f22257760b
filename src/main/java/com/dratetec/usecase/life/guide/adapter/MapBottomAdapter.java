/*
 * Feeds the RecyclerView of businesses shown below a map, one row per AMapListResponse.DataBean,
 * with a Glide-loaded cover, name, tag name and level image. Each row has two taps. The route
 * button starts NavigationActivity with the entry's name, latitude and longitude, and a tap on the
 * rest of the row goes to an OnItemClickLitener the caller registers. The list is held by
 * reference and read by index at bind time.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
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
import com.dratetec.usecase.life.guide.model.bean.AMapListResponse;
import com.dratetec.usecase.life.newdiscovery.navigation.NavigationActivity;

import java.util.List;

/**
 * 地图底部商家列表适配器
 */

public class MapBottomAdapter extends RecyclerView.Adapter<MapBottomAdapter.ViewHolder> {
    private Context context;
    private List<AMapListResponse.DataBean> datas;
    private OnItemClickLitener mOnItemClickLitener;


    /**
     * Takes an Activity but keeps it as a Context, used for Glide, inflating and starting
     * NavigationActivity.
     */
    public MapBottomAdapter(Activity context, List<AMapListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;

    }

    /**
     * Must be called before any row is tapped, because the row click calls this listener without a
     * null check.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate一个LayoutView
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.map_bottom_item_biz, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getLevel must be non-null. Only "1" to "3" show a level image in iv_level; any other
        // value clears it.
        Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.ivImage);
        holder.tv_name.setText(datas.get(position).getName());
        holder.tv_type.setText(datas.get(position).getTagname());
        if (datas.get(position).getLevel().equals("1")) {
            holder.iv_level.setImageResource(R.drawable.bein_level1);
        } else if (datas.get(position).getLevel().equals("2")) {
            holder.iv_level.setImageResource(R.drawable.bein_level2);
        } else if (datas.get(position).getLevel().equals("3")) {
            holder.iv_level.setImageResource(R.drawable.bein_level3);
        } else {
            holder.iv_level.setImageDrawable(null);
        }
        // The extras carry whatever types getLatitude and getLongitude return, so
        // NavigationActivity must read them with matching getters.
        holder.ll_goin_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NavigationActivity.class);
                intent.putExtra("name", datas.get(position).getName());
                intent.putExtra("latitude", datas.get(position).getLatitude());
                intent.putExtra("longitude", datas.get(position).getLongitude());
                context.startActivity(intent);
            }
        });

        // Reports the row view together with the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickLitener.onItemClick(holder.itemView, position);
            }
        });
    }


    /**
     * 获得ITEM的数量
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Views are looked up once per holder; ll_goin_to must be an ImageView in map_bottom_item_biz,
     * or the cast fails when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_type;
        public TextView tv_lvt;
        public ImageView iv_level;
        public ImageView ivImage;
        public ImageView ll_goin_to;


        public ViewHolder(final View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.map_bottom_item_biz_image);
            iv_level = (ImageView) itemView.findViewById(R.id.map_bottom_item_biz_level);
            tv_name = (TextView) itemView.findViewById(R.id.map_bottom_item_biz_name);
            tv_type = (TextView) itemView.findViewById(R.id.map_bottom_item_biz_type);
            tv_lvt = (TextView) itemView.findViewById(R.id.map_bottom_item_biz_lv_text);
            ll_goin_to = (ImageView) itemView.findViewById(R.id.ll_goin_to);
        }
    }

    /**
     * 自定义接口，用于回调条目点击事件
     */
    public interface OnItemClickLitener {
        /**
         * Implemented by the caller to react to a row tap; view is the row's itemView.
         */
        void onItemClick(View view, int position);
    }

}
