/*
 * Binds each business entry of an area-lines list into a row that shows a level badge, cover
 * images, the business name and its recommendation reason. Two taps are wired per row: the whole
 * row opens the business detail screen with the entry's "bid", and the icon opens the owner's
 * personal page with its "uid". The list is held by reference, so getCount, getItem and getView
 * all index the same caller-owned list by position, and the caller's later edits show the next
 * time the list view asks for rows.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.newdiscovery.model.bean.AreaLinesBean;

import java.util.List;

public class LinesStoreAdapter extends BaseAdapter {
    /**
     * Kept as given, not copied; a null list makes getCount throw NullPointerException.
     */
    private List<AreaLinesBean.DataBean.BusinessMsgBean> list;
    private Context context;
    public LinesStoreAdapter(Context context, List<AreaLinesBean.DataBean.BusinessMsgBean> list) {
        this.context=context;
        this.list=list;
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
        // The row's position doubles as its id, so ids shift when entries are inserted or removed.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // a fresh item view is inflated on every call
        if (null == viewHolder) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstore_list_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.storeIcon = (ImageView) convertView.findViewById(R.id.newstore_icon_img);
            viewHolder.storeGoPic = (Button) convertView.findViewById(R.id.newstore_go_img);
            viewHolder.storeimgUrl = (ImageView) convertView.findViewById(R.id.newstore_imgurl_img);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.newstore_name_tv);
            viewHolder.storeType = (TextView) convertView.findViewById(R.id.newstore_type_tv);
            viewHolder.storePresent = (TextView) convertView.findViewById(R.id.newstore_jieshao_tv);
            viewHolder.levetImg= (ImageView) convertView.findViewById(R.id.newstore_level_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Level strings "1", "2" and "3" map to the three bein_level badge drawables; any other
        // value leaves the badge the layout provides, and a null level throws in equals.
        if(list.get(position).getLevel().equals("1")){
            viewHolder.levetImg.setImageResource(R.drawable.bein_level1);
        }else if(list.get(position).getLevel().equals("2")){
            viewHolder.levetImg.setImageResource(R.drawable.bein_level2);
        }else if(list.get(position).getLevel().equals("3")){
            viewHolder.levetImg.setImageResource(R.drawable.bein_level3);
        }
        // The same cover URL feeds both the icon and the large image; Glide loads them
        // asynchronously, so the row can appear before its pictures.
        Glide.with(context).load(list.get(position).getCoverUrl()).into(viewHolder.storeIcon);
        Glide.with(context).load(list.get(position).getCoverUrl()).into(viewHolder.storeimgUrl);
        viewHolder.storeName.setText(list.get(position).getBname());
        viewHolder.storePresent.setText(list.get(position).getReason());

        //商家详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid",list.get(position).getBid());
                context.startActivity(intent);
            }
        });
        //别人的主页
        viewHolder.storeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid",list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    public static class ViewHolder {
        private ImageView storeIcon;
        private Button storeGoPic;
        private TextView storeName;
        private TextView storeType;
        private TextView storePresent;
        private ImageView storeimgUrl;
        private ImageView levetImg;
    }
}
