/*
 * Shows group tags in a grid. Each title is passed through UserUtils.base64Decode, and the cell
 * whose position equals selection gets the selected background. The caller moves the highlight
 * with setSeclection and must then have the grid redraw, because setSeclection changes no views
 * itself.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateListResponse;
import com.dratetec.utils.UserUtils;
import java.util.List;

/**
 * Group tags in a grid; the selected one is highlighted. Titles come base64-encoded.
 */
public class GroupTagAdapter extends BaseAdapter {
    private Context context;
    private List<CommunicateListResponse.CommunicateList> datas;
    /**
     * Position of the highlighted tag. -1 matches no position, so nothing is highlighted until
     * setSeclection is called.
     */
    private int selection = -1;

    public GroupTagAdapter(Context context, List<CommunicateListResponse.CommunicateList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_group_tag_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommunicateListResponse.CommunicateList item = datas.get(position);
        // The text shown is the decoded title, not the raw value from the response.
        holder.tvTag.setText(UserUtils.base64Decode(item.getTitle()));
        // Both branches set a background, so a recycled cell that was highlighted loses it when it
        // now holds a different tag.
        holder.tvTag.setBackgroundResource(position == selection ? R.drawable.btn_sel : R.drawable.btn_noml);
        return convertView;
    }

    /** Marks the tag at this position as the chosen one. */
    public void setSeclection(int position) {
        // Only stores the position. Cells already drawn keep their old background until the grid
        // redraws, for example after notifyDataSetChanged.
        selection = position;
    }

    static class ViewHolder {
        TextView tvTag;

        ViewHolder(View view) {
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
        }
    }
}
