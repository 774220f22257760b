/*
 * Backs a list of tag entries with one text row each. The row background follows the entry's
 * checked flag, so the selected area stands out. The list is read live on every call, so toggling
 * a flag and refreshing the list view updates the highlight.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.TagListResponse;

import java.util.List;

/**
 * 区域信息
 */

public class AreaAdapter extends BaseAdapter {
    private Context context;
    private List<TagListResponse.DataBean> mSpeciesDatas ;

    public AreaAdapter(List<TagListResponse.DataBean> mSpeciesDatas, Context context) {
        this.mSpeciesDatas=mSpeciesDatas;
        this.context=context;
    }

    @Override
    public int getCount() {
        return mSpeciesDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mSpeciesDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row reuses the ViewHolder stored in its tag. A new row is inflated without a
        // parent and gets its holder tagged.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_item_listview_area,null,false);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_area_content);
            viewHolder.rel = (RelativeLayout) convertView.findViewById(R.id.rel_area_layout);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(mSpeciesDatas.get(position).getTagname());
        // 选中项高亮
        if(mSpeciesDatas.get(position).ischecked()){
            viewHolder.rel.setBackgroundResource(R.color.business_text_bgd);
        }else{
            viewHolder.rel.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv;
        RelativeLayout rel;
    }
}
