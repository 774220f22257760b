/*
 * Shows the service items as car_seat_item rows, each with a name and a radio button, and tracks
 * the one chosen row as a position in index. getView checks a row's button only when its position
 * equals index. Checking a button stores that row's position and calls notifyDataSetChanged, so
 * the list redraws and every other button is cleared. The starting choice comes from the
 * constructor, and the caller reads the final one from getIndex.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.MenuListResponse;

import java.util.List;

/**
 * A single-choice list of service items. The checked row's position is read back with getIndex.
 */
public class SelectItemAdapter extends BaseAdapter {
    private Context context;
    private List<MenuListResponse.MenuList> datas;
    /**
     * The constructor always overwrites this 0 with its argument. No range check is made, so a
     * value outside 0 to count-1 leaves no row checked.
     */
    private int index = 0;

    public SelectItemAdapter(Context context, List<MenuListResponse.MenuList> datas, int index) {
        this.context = context;
        this.datas = datas;
        this.index = index;
    }

    public int getIndex() {
        return index;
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
        if (convertView == null) {
            // Only a missing row view is inflated; a recycled one keeps its views, and the next
            // lines rebind them.
            convertView = LayoutInflater.from(context).inflate(R.layout.car_seat_item, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_groupName);
        RadioButton rbGroup = (RadioButton) convertView.findViewById(R.id.rb_group);
        tvName.setText(datas.get(position).getTitle());
        // Cleared before setChecked so that restoring a recycled row's state cannot fire the
        // listener left from its old position. For example, with index 0, a row that last showed
        // position 3 and now shows 0 would otherwise run setChecked(true), call the old listener
        // and set index to 3.
        rbGroup.setOnCheckedChangeListener(null);
        rbGroup.setChecked(index == position);
        rbGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Only a change to checked acts; the unchecking that notifyDataSetChanged
                    // causes through setChecked(false) happens with no listener attached.
                    index = position;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
