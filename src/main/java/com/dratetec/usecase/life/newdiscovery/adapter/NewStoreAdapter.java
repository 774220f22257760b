/*
 * Lists trading-area businesses in rows showing a type icon, a level badge, the owner's icon, a
 * cover and the business name. Three taps are wired per row: the owner's icon opens the personal
 * page with "uid", and both the go button and the row itself open the business detail screen with
 * "bid". Every getView call reads from the same list by position, and each listener captures that
 * position, so a tap always refers to the entry the row was built for.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.newdiscovery.model.bean.AeraGoBean;

import java.util.List;

public class NewStoreAdapter extends BaseAdapter {
    /**
     * Held as given, not copied; a null list makes getCount throw.
     */
    private List<AeraGoBean.DataBean.TradingAreaModelListBean> list;
    private Context context;

    public NewStoreAdapter(Context context, List<AeraGoBean.DataBean.TradingAreaModelListBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // a fresh item view is inflated on every call
        if (null == viewHolder) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_listview_city_type5, null, false);
            viewHolder = new ViewHolder();
            viewHolder.storeIcon = (ImageView) convertView.findViewById(R.id.bein_item_business_url);
            viewHolder.storeGoPic = (ImageView) convertView.findViewById(R.id.bein__horizontal_button);
            viewHolder.storeimgUrl = (ImageView) convertView.findViewById(R.id.iv_bg);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.bein_item_business_name);
            // storeType is an ImageView here, filled from the type image URL rather than with
            // text.
            viewHolder.storeType = (ImageView) convertView.findViewById(R.id.type_imagurl);

            viewHolder.levetImg = (ImageView) convertView.findViewById(R.id.type_level);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(list.get(position).getTypeimageurl()).into(viewHolder.storeType);

        // "1", "2" and "3" pick the level1 to level3 drawables; other values keep the layout's
        // default badge, and a null level throws in equals.
        if (list.get(position).getLevel().equals("1")) {
            viewHolder.levetImg.setImageResource(R.drawable.level1);
        } else if (list.get(position).getLevel().equals("2")) {
            viewHolder.levetImg.setImageResource(R.drawable.level2);
        } else if (list.get(position).getLevel().equals("3")) {
            viewHolder.levetImg.setImageResource(R.drawable.level3);
        }

        Glide.with(context).load(list.get(position).getIconurl()).into(viewHolder.storeIcon);
        Glide.with(context).load(list.get(position).getCoverurl()).into(viewHolder.storeimgUrl);

        viewHolder.storeName.setText(list.get(position).getBname());
        //别人的主页
        viewHolder.storeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid", list.get(position).getUid());
                context.startActivity(intent);
            }
        });
//        商家详情
        viewHolder.storeGoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting the bid in a Bundle and copying it in with putExtras yields the same
                // "bid" string extra that the row click adds with putExtra, so the detail screen
                // reads both the same way.
                Intent i = new Intent(context, InfoBussiness1Activity.class);
                Bundle b1 = new Bundle();
                b1.putString("bid", list.get(position).getBid());
                i.putExtras(b1);
                context.startActivity(i);
            }
        });
        //商家详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid", list.get(position).getBid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Stored as the row's tag; its private fields are still reachable from getView because the
     * nested class sits inside the same top-level class.
     */
    public static class ViewHolder {
        private ImageView storeIcon;
        private ImageView storeGoPic;
        private TextView storeName;
        private ImageView storeType;
        private ImageView storeimgUrl;
        private ImageView levetImg;

    }
}
