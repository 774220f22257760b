/*
 * Lists businesses from GuideHomeOtherReponse.DataBean entries, one row per entry. Each row gets
 * cover and icon images loaded by Glide, plus name, bio and title texts. The caller's list is kept
 * by reference and read by index on each getView call. Tapping a row opens InfoBussiness1Activity
 * with the entry's bid and the fixed extra "from" set to "other".
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.GuideHomeOtherReponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.List;

public class GuideOtherAdapter extends BaseAdapter {
    private Context context;
    private List<GuideHomeOtherReponse.DataBean> toplistBeen ;

    public GuideOtherAdapter(List<GuideHomeOtherReponse.DataBean> toplistBeen, Context context) {
        this.toplistBeen = toplistBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        return toplistBeen.size();
    }

    @Override
    public Object getItem(int pos) {
        return toplistBeen.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated against parent without being attached. Its ButterKnife-filled
        // ViewHolder is stored as the tag, and a recycled row reuses that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.bein_listview_guide_other_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide cancels any load still pending for a recycled ImageView, so an image requested for
        // an earlier row does not land in this one.
        Glide.with(context).load(toplistBeen.get(pos).getCoverurl()).into(viewHolder.iv_bg);
        Glide.with(context).load(toplistBeen.get(pos).getIconurl()).into(viewHolder.iv_icon);
        viewHolder.tv_bname.setText(toplistBeen.get(pos).getBname());
        viewHolder.tv_btype.setText(toplistBeen.get(pos).getBio());
        viewHolder.tv_loc.setText(toplistBeen.get(pos).getBname());
        viewHolder.tv_title.setText(toplistBeen.get(pos).getTitle());
        // A new listener is set on each bind, so a recycled row opens the entry now at pos rather
        // than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("bid", toplistBeen.get(pos).getBid());
                bundle.putString("from", "other");
                intent.putExtras(bundle);
                intent.setClass(context, InfoBussiness1Activity.class);
                context.startActivity(intent);
            }
        });
        // Hidden on every bind, so neither view shows in this list, whatever a recycled row held
        // before.
        viewHolder.ivLevel.setVisibility(View.GONE);
        viewHolder.tv_businType.setVisibility(View.GONE);
        return convertView;
    }


    /**
     * Fields are package-visible because the injector class assigns them directly.
     */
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
        Button btn_into;
        @InjectView(R.id.bein_main_top_loc)
        TextView tv_loc;
        @InjectView(R.id.bein_item_business_type)
        TextView tv_businType;
        @InjectView(R.id.bein_item_level)
        ImageView ivLevel;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
