/*
 * Feeds an endless gallery of recommended businesses. Each view shows a cover, an icon, the name,
 * the type name and a level badge, and its enter button opens InfoBussiness1Activity with the
 * business's bid. The adapter reports Integer.MAX_VALUE items and maps positions onto datas by
 * modulo, so the list must not be empty. Views are recycled with a ViewHolder stored in the tag,
 * and every bind resets every view, including the badge and the click listener, so a recycled view
 * never keeps an earlier business's data.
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
import com.dratetec.usecase.life.guide.model.bean.RecommendRsp;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.List;

/**
 * Endless gallery of more recommended businesses, like ScrollRecommendAdapter: positions wrap onto
 * datas by modulo, and the enter button opens InfoBussiness1Activity for the shown business.
 */
public class ScrollBussinessAdapter extends BaseAdapter {
    private Context context;
    private List<RecommendRsp.DataBean.MoreRecommendedModeListBean> datas;

    public ScrollBussinessAdapter(Context context, List<RecommendRsp.DataBean.MoreRecommendedModeListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Makes the gallery endless; getItem and getView wrap the position with modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With 4 businesses, position 9 maps to 9 % 4 = 1. An empty list divides by zero and
        // throws ArithmeticException.
        return datas.get(position % datas.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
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
        // Declared final so the click listener below keeps this business, not whatever the
        // recycled view shows later.
        final RecommendRsp.DataBean.MoreRecommendedModeListBean bean = datas.get(position % datas.size());
        // The cover and the icon are loaded into separate ImageViews, and Glide replaces any
        // earlier load on a reused view.
        Glide.with(context).load(bean.getCoverurl()).into(holder.iv_imageurl);
        Glide.with(context).load(bean.getIconurl()).into(holder.iv_url);
        holder.tv_name.setText(bean.getBname());
        holder.tv_type.setText(bean.getTypename());
        // Levels "1" to "3" choose a badge. Any other value, null included, clears the image so a
        // recycled view does not keep an older badge.
        if ("1".equals(bean.getLevel())) {
            holder.iv_level.setImageResource(R.drawable.bein_level1);
        } else if ("2".equals(bean.getLevel())) {
            holder.iv_level.setImageResource(R.drawable.bein_level2);
        } else if ("3".equals(bean.getLevel())) {
            holder.iv_level.setImageResource(R.drawable.bein_level3);
        } else {
            holder.iv_level.setImageDrawable(null);
        }
        // A new listener is set on each bind, which replaces the one left on a recycled view.
        holder.btn_into.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                // The bid passed is that of the business bound here, read from the captured bean
                // when the button is tapped.
                intent.putExtra("bid", bean.getBid());
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        public TextView tv_name;
        public ImageView iv_imageurl;
        public TextView tv_type;
        public ImageView btn_into;
        public ImageView iv_level;
        public ImageView iv_url;
    }
}
