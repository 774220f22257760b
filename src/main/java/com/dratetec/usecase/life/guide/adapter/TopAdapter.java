/*
 * List adapter for top business entries. Each row is inflated from bein_listview_city_type5 and
 * bound through a ViewHolder cached in the row's tag. getView reuses a recycled row's holder when
 * one is passed in, loads three images with Glide, fills in the title and business name, and picks
 * a level badge. It also makes both the row and its btn_into view open InfoBussiness1Activity with
 * the entry's bid. The constructor stores the list reference as given, and every call reads the
 * list by position.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CateHomeResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.List;

public class TopAdapter extends BaseAdapter {


    private Context context;

    private List<CateHomeResponse.DataBean.BusinessListBean.TopListBean> toplistBeen;
    private String cateId;
    private String fId;


    public TopAdapter(List<CateHomeResponse.DataBean.BusinessListBean.TopListBean> toplistBeen, Context context, String cateId, String fId) {
        this.toplistBeen = toplistBeen;
        this.context = context;
        this.cateId = cateId;
        this.fId = fId;
    }

    @Override
    public int getCount() {
        return toplistBeen.size();
    }

    @Override
    public Object getItem(int pos) {
        return toplistBeen.get(pos);
    }

    /**
     * The row id is just the position, so ids are not stable when the list changes.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        // A null convertView means there is no row to recycle. In that case a row is inflated with
        // parent supplying layout params but without being attached, and its holder is stored as
        // the tag. Otherwise the stored holder is reused, which saves the view lookups.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_listview_city_type5, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every view is rebound on each call because a recycled row still shows the previous
        // entry's images and text.
        Glide.with(context).load(toplistBeen.get(pos).getCoverurl()).into(viewHolder.iv_bg);
        Glide.with(context).load(toplistBeen.get(pos).getIconurl()).into(viewHolder.iv_icon);
        Glide.with(context).load(toplistBeen.get(pos).getTypeimageurl()).into(viewHolder.type_imagurl);
        viewHolder.tv_title.setText(toplistBeen.get(pos).getTitle());
        viewHolder.tv_bname.setText(toplistBeen.get(pos).getBname());
        // Only levels "1", "2" and "3" set a badge. For any other value the badge image is cleared.
        if (toplistBeen.get(pos).getLevel().equals("1")) {
            viewHolder.type_level.setImageResource(R.drawable.level1);
        } else if (toplistBeen.get(pos).getLevel().equals("2")) {
            viewHolder.type_level.setImageResource(R.drawable.level2);
        } else if (toplistBeen.get(pos).getLevel().equals("3")) {
            viewHolder.type_level.setImageResource(R.drawable.level3);
        } else {
            // Clearing is needed because a recycled row would otherwise keep the badge of the item
            // it showed before.
            viewHolder.type_level.setImageDrawable(null);
        }
        // The listeners are replaced on each bind, so the captured pos always matches the entry
        // currently shown. Both click paths put the same bid extra into an intent for
        // InfoBussiness1Activity.
        viewHolder.btn_into.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, InfoBussiness1Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", toplistBeen.get(pos).getBid());
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("bid", toplistBeen.get(pos).getBid());
                intent.putExtras(bundle);
                intent.setClass(context,InfoBussiness1Activity.class);
                context.startActivity(intent);
            }
        });
        return convertView;

    }

    static class ViewHolder {
        @InjectView(R.id.iv_bg)
        ImageView iv_bg;
        @InjectView(R.id.bein_item_business_url)
        ImageView iv_icon;
        @InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.bein_item_business_name)
        TextView tv_bname;
        @InjectView(R.id.bein__horizontal_shops_type)
        TextView tv_btype;
        @InjectView(R.id.bein__horizontal_button)
        ImageView btn_into;
        @InjectView(R.id.type_imagurl)
        ImageView type_imagurl;
        @InjectView(R.id.type_level)
        ImageView type_level;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
