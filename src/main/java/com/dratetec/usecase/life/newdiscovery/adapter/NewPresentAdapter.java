/*
 * Shows experience recommendations in a list, one row per entry with the author's icon, nickname,
 * bio, cover image, title and business name, plus a type label. getView builds each row from the
 * entry at the given position. The adapter wires no tap handling, so any clicks must be handled by
 * the list view that uses it.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.newdiscovery.model.bean.ExperienceBean;

import java.util.List;

/**
 * 推荐
 */
public class NewPresentAdapter extends BaseAdapter {
    /**
     * Kept by reference; getCount calls size on it directly, so a null list throws
     * NullPointerException.
     */
    private List<ExperienceBean.DataBean> list;
    private Context context;

    public NewPresentAdapter(Context context, List<ExperienceBean.DataBean> list) {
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
        // Position serves as the id, so ids are not tied to particular entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // a fresh item view is inflated on every call
        if (null == viewHolder) {
            // No parent is passed, so the root's layout_ attributes get no parent LayoutParams;
            // the list view assigns its own when it adds the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.newpresent_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.storeIcon = (ImageView) convertView.findViewById(R.id.newstore_icon_img);
            viewHolder.storeGoPic = (ImageView) convertView.findViewById(R.id.newstore_go_img);
            viewHolder.comment_img = (ImageView) convertView.findViewById(R.id.comment_img);
            viewHolder.storeimgUrl = (ImageView) convertView.findViewById(R.id.newstore_imgurl_img);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.newstore_name_tv);
            viewHolder.storeType = (TextView) convertView.findViewById(R.id.newstore_type_tv);
            viewHolder.storePresent = (TextView) convertView.findViewById(R.id.newstore_jieshao_tv);
            viewHolder.storecenter = (TextView) convertView.findViewById(R.id.tv_present_center);
            viewHolder.storeTypess = (TextView) convertView.findViewById(R.id.tv_tv_present_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon comes from iconurl and the big image from coverurl, each loaded asynchronously
        // by Glide into its view.
        Glide.with(context).load(list.get(position).getIconurl()).into(viewHolder.storeIcon);
        Glide.with(context).load(list.get(position).getCoverurl()).into(viewHolder.storeimgUrl);
        // Texts map in turn to nick, bio, title and bname; the view names do not follow the data
        // placed in them.
        viewHolder.storeName.setText(list.get(position).getNick());
        viewHolder.storeType.setText(list.get(position).getBio());
        viewHolder.storePresent.setText(list.get(position).getTitle());
        viewHolder.storecenter.setText(list.get(position).getBname());
        // The same literal text is set on every row, whatever the entry holds.
        viewHolder.storeTypess.setText("火锅");

        return convertView;
    }

    /**
     * Holds the row's looked-up views so getView can fill them; it is stored as the row's tag.
     */
    public static class ViewHolder {
        private ImageView storeIcon;
        private ImageView storeGoPic;
        private TextView storeName;
        private TextView storeType;
        private TextView storePresent;
        private ImageView storeimgUrl;
        private ImageView comment_img;
        private TextView storecenter;
        private TextView storeTypess;

    }
}
