/*
 * Feeds a horizontally scrolling strip of businesses that appears endless. getCount reports
 * Integer.MAX_VALUE, and getView maps each requested position back onto the data list by
 * remainder, so the same entries repeat in order. Each row shows cover and icon images loaded
 * through Glide, a shortened title, a level badge and a fixed type label.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CateHomeResponse;

import java.util.List;

public class ScrollCityAdapter extends BaseAdapter {

    private List<CateHomeResponse.DataBean.BusinessListBean.HotListBean> datas;
    private Context context;

    private String cateid = "";
    public ScrollCityAdapter(Context context, List<CateHomeResponse.DataBean.BusinessListBean.HotListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Reported as the largest int so the list can scroll almost without end; the real items
        // come from getView's remainder mapping.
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled view carries its ViewHolder as its tag, so the findViewById lookups run only
        // once per inflated row.
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.bein_listview_city_type4, viewGroup,false);
            holder.tv_name = (TextView) view.findViewById(R.id.bein_item_business_name);
            holder.tv_type = (TextView) view.findViewById(R.id.bein__horizontal_shops_type);
            holder.iv_imageurl = (ImageView) view.findViewById(R.id.iv);
            holder.iv_icon = (ImageView) view.findViewById(R.id.bein_item_business_url);
            holder.iv_level = (ImageView) view.findViewById(R.id.bein_item_business_level);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Wraps the position onto the list: with 5 entries, position 12 shows entry 2. The list
        // must not be empty, because a remainder by zero throws ArithmeticException.
        int position1 = i % datas.size();
        Glide.with(context).load(datas.get(position1).getCoverurl()).into(holder.iv_imageurl);
        Glide.with(context).load(datas.get(position1).getIconurl()).into(holder.iv_icon);
        String title = datas.get(position1).getTitle();
        // Titles of 7 or more characters are cut to the first 7 and get "..." appended, so
        // "ABCDEFGHIJ" becomes "ABCDEFG...", and an exactly 7-character title also gains the dots.
        if(title.length()>=7){
            String title1 = title.substring(0,7);
            holder.tv_name.setText(title1+"...");
        }else
            holder.tv_name.setText(title);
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
        // The type label is fixed text, not taken from the item.
        holder.tv_type.setText("火锅");

        return view;
    }

    class ViewHolder{
        public TextView tv_name;
        public TextView tv_type;
        public ImageView iv_imageurl;
        public ImageView iv_icon;
        public ImageView iv_level;
    }
}
