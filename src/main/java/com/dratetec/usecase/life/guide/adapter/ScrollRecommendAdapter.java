/*
 * Feeds an endless-looking horizontal strip of recommended businesses, using the same row layout
 * and remainder mapping as the city strip. getCount reports Integer.MAX_VALUE, and getView folds
 * each position onto the list, binding cover and icon images through Glide, a shortened business
 * name, a level badge and a fixed type label. Each row's enter button opens InfoBussiness1Activity
 * for the business shown in that row.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.RecommendInfoResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.List;

public class ScrollRecommendAdapter extends BaseAdapter{
    private List<RecommendInfoResponse.DataBean.BusinessRecommendListBean> datas;
    private Context context;

    public ScrollRecommendAdapter(Context context, List<RecommendInfoResponse.DataBean.BusinessRecommendListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Largest int, so the strip keeps scrolling; getView maps positions back onto the real
        // entries.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Row lookups run once per inflated view; reused views return their ViewHolder from the
        // tag.
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.bein_listview_city_type4, null);
            holder.tv_name = (TextView) view.findViewById(R.id.bein_item_business_name);
            holder.tv_type = (TextView) view.findViewById(R.id.bein__horizontal_shops_type);
            holder.iv_imageurl = (ImageView) view.findViewById(R.id.iv);
            holder.iv_level = (ImageView) view.findViewById(R.id.bein_item_business_level);
            holder.btn_into = (ImageView) view.findViewById(R.id.bein__horizontal_button);
            holder.iv_url = (ImageView) view.findViewById(R.id.bein_item_business_url);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Position folded onto the list: with 3 entries, position 7 gives entry 1. An empty list
        // makes this remainder throw ArithmeticException.
        int position1 = position % datas.size();
        Glide.with(context).load(datas.get(position1).getCoverurl()).into(holder.iv_imageurl);
        Glide.with(context).load(datas.get(position1).getIconurl()).into(holder.iv_url);
        String title = datas.get(position1).getBname();
        // Names of 7 characters or more keep the first 7 and get "..." appended, so "ABCDEFGH"
        // shows as "ABCDEFG...".
        if(title.length()>=7){
            String title1 = title.substring(0,7);
            holder.tv_name.setText(title1+"...");
        }else {
            holder.tv_name.setText(title);
        }
        // A new listener is set on every bind, so a recycled button always opens the business of
        // its current position. The bid is recomputed with the same remainder when tapped.
        holder.btn_into.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid",datas.get(position % datas.size()).getBid());
                context.startActivity(intent);
            }
        });
        holder.tv_type.setText("火锅");
        String strLevel = datas.get(position1).getLevel();
        // Only levels "1" to "3" set a badge. Other values clear the badge.
        if (strLevel.equals("1")){
            holder.iv_level.setImageResource(R.drawable.bein_level1);
        }else if (strLevel.equals("2")){
            holder.iv_level.setImageResource(R.drawable.bein_level2);
        }else if (strLevel.equals("3")){
            holder.iv_level.setImageResource(R.drawable.bein_level3);
        }else {
            holder.iv_level.setImageDrawable(null);
        }
        return view;
    }

    class ViewHolder{
        public TextView tv_name;
        public ImageView iv_imageurl;
        public TextView tv_type;
        public ImageView btn_into;
        public ImageView iv_level;
        public ImageView iv_url;
    }
}
