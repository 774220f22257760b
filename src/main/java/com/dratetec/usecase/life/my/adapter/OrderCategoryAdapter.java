/*
 * Shows each TagList's title as one row. The TextView is cached in a ViewHolder tag, so recycled
 * rows skip the lookup.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.TagListResponse;
import java.util.List;

/**
 * Order categories (old order screens).
 */
public class OrderCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<TagListResponse.TagList> datas;

    public OrderCategoryAdapter(Context context, List<TagListResponse.TagList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the TagList itself, so a click handler can read the chosen category from its
        // position.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_order_category_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TagListResponse.TagList item = datas.get(position);
        // Only the title is displayed. No other field of TagList is read by this adapter.
        holder.tvTitle.setText(item.getTitle());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
