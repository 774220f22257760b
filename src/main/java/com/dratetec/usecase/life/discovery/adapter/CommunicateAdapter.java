/*
 * Binds category entries to rows, each with an image, a title, a subtitle and a nested grid of
 * featured items supplied by GridViewAdapter. Tapping a row's category header opens
 * GroupListActivity with the entry's tag id as "fid" and its title as "title". Rows are recycled
 * through ViewHolder1 kept in the view's tag, and every bind resets the header listener and grid
 * adapter for the current position.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.GroupListActivity;
import com.dratetec.view.DrateTecGridView;

import java.util.List;

public class CommunicateAdapter extends BaseAdapter {

    private Context context;
    private List<CommunicateHomeResponse.DataBean> datas;
    private LayoutInflater inflater;

    public CommunicateAdapter(Context context, List<CommunicateHomeResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1;
        // A new row is inflated only when no recycled view is offered; the holder in the tag saves
        // repeated findViewById calls.
        if (convertView == null) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.bein_communicate_type1, null, false);
            viewHolder1 = new ViewHolder1();
            viewHolder1.rela_category = (RelativeLayout) convertView.findViewById(R.id.rela_category);
            viewHolder1.iv_fun_img = (ImageView) convertView.findViewById(R.id.iv_fun_img);
            viewHolder1.tv_fun_big_title = (TextView) convertView.findViewById(R.id.tv_fun_big_title);
            viewHolder1.tv_fun_small_title = (TextView) convertView.findViewById(R.id.tv_fun_small_title);
            viewHolder1.gridView = (DrateTecGridView) convertView.findViewById(R.id.item_gridView);

            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        Glide.with(context).load(datas.get(position).getImageurl()).into(viewHolder1.iv_fun_img);
        viewHolder1.tv_fun_big_title.setText(datas.get(position).getTitle());
        viewHolder1.tv_fun_small_title.setText(datas.get(position).getSubtitle());

        viewHolder1.rela_category.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupListActivity.class);
                // The listener captures position, which is never reassigned, and reads the entry
                // at that position when the tap happens.
                intent.putExtra("fid", datas.get(position).getTagid());
                intent.putExtra("title", datas.get(position).getTitle());
                context.startActivity(intent);
            }
        });

        // A new grid adapter is built on every bind from this entry's famous list and the row
        // position, so a recycled row never keeps the previous entry's grid.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(context, datas.get(position).getFamousList(), position);
        viewHolder1.gridView.setAdapter(gridViewAdapter);

        return convertView;
    }

    /**
     * Holds one row's child views; each row's grid gets its own adapter on every bind.
     */
    private static class ViewHolder1 {
        private DrateTecGridView gridView;
        private RelativeLayout rela_category;
        private ImageView iv_fun_img;
        private TextView tv_fun_big_title;
        private TextView tv_fun_small_title;
    }

}
