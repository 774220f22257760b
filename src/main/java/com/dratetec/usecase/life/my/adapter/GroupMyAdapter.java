/*
 * Fills a ListView from a list of GroupMy items that the caller holds, and reuses inflated rows
 * through a ViewHolder kept as each row's tag. getView binds the picture, name and count of the
 * item at that position. It then installs a new click listener that starts the activity class
 * given to the constructor, passing the group's id.
 */
package com.dratetec.usecase.life.my.adapter;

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
import com.dratetec.usecase.life.publish.model.GroupMyResponse;
import java.util.List;

/**
 * Rows of my groups (name, picture, member count); a tap opens the given page with the group's
 * id as "fid". JoinGroupAdapter and CreateGroupAdapter differ only in that page.
 */
public class GroupMyAdapter extends BaseAdapter {
    private Context context;
    private List<GroupMyResponse.GroupMy> datas;
    /**
     * The activity class started on a row tap. The constructor sets it once, so a subclass fixes
     * where every row leads.
     */
    private Class<?> page;

    public GroupMyAdapter(Context context, List<GroupMyResponse.GroupMy> datas, Class<?> page) {
        this.context = context;
        this.datas = datas;
        this.page = page;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it. The holder caches the three view lookups, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_group_my_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GroupMyResponse.GroupMy item = datas.get(position);
        // error(...) shows the placeholder when the image can't load. Loading on every bind
        // replaces whatever picture a recycled row still showed.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.my_placeholder_image).into(holder.ivImageUrl);
        holder.tvName.setText(item.getGroupName());
        holder.tvCount.setText(item.getFanCount());
        // The listener is replaced on each bind and captures the final item. A recycled row
        // therefore opens the group now at this position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, page);
                intent.putExtra("fid", item.getGroupId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImageUrl;
        TextView tvName;
        TextView tvCount;

        ViewHolder(View view) {
            ivImageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
        }
    }
}
