/*
 * A single-choice list. Each row shows a decoded title and a radio button that is checked only for
 * the row whose position equals index. A row tap moves index and redraws every row. The caller
 * reads the choice back as a position with getIndex.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateListResponse;
import com.dratetec.utils.UserUtils;
import java.util.List;

/**
 * Group tags in a list with one choice; tagId preselects the row with that id. Titles come base64-encoded.
 */
public class GroupTagListAdapter extends BaseAdapter {
    private Context context;
    private List<CommunicateListResponse.CommunicateList> datas;
    /**
     * Position of the checked row. It starts at 0, so the first row is checked when tagId is null
     * or matches no id.
     */
    private int index;

    public GroupTagListAdapter(Context context, List<CommunicateListResponse.CommunicateList> datas, String tagId) {
        this.context = context;
        this.datas = datas;
        // The loop runs to the end and keeps the last match. With ids a, b, a and tagId "a", index
        // becomes 2.
        for (int i = 0; i < datas.size(); i++) {
            if (tagId != null && tagId.equals(datas.get(i).getId())) {
                index = i;
            }
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_group_tag_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommunicateListResponse.CommunicateList item = datas.get(position);
        holder.tvTag.setText(UserUtils.base64Decode(item.getTitle()));
        // Set on every bind, so a recycled row's radio button follows index rather than the state
        // it had before.
        holder.rbTag.setChecked(position == index);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redrawing all rows clears the previously checked button, so only the tapped row
                // stays checked.
                index = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /** The position of the chosen tag. */
    public int getIndex() {
        // Returns a position, not a tag id. The caller maps it back through its own list.
        return index;
    }

    static class ViewHolder {
        TextView tvTag;
        RadioButton rbTag;

        ViewHolder(View view) {
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            rbTag = (RadioButton) view.findViewById(R.id.rb_tag);
        }
    }
}
