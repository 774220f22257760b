/*
 * Single-choice list in which each row shows a string next to a radio button. The adapter, not the
 * buttons, records the checked position in index. Checking a row stores its position and redraws
 * the list, so only that row stays checked.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.R;

import java.util.List;

public class BoxAdapter extends BaseAdapter {

	private Context context;
	private List<String> datas;
	/**
	 * The selected position. Its start value comes from the constructor, and getIndex exposes the
	 * current one.
	 */
	private int index = 0;
	public BoxAdapter(Context context, List<String> datas, int index) {
		super();
		this.context = context;
		this.datas = datas;
		this.index = index;
	}

	@Override
	public int getCount() {
		return datas.size();
	}
	
	public int getIndex() {
		return index;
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
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.car_seat_item, null);
			holder.tv_groupName = (TextView)convertView.findViewById(R.id.tv_groupName);
			holder.rb_group = (RadioButton)convertView.findViewById(R.id.rb_group);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.tv_groupName.setText(datas.get(position));
		// The listener is replaced on each bind before setChecked below. A recycled button
		// therefore reports the position it now shows, not the one it showed before.
		holder.rb_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					index = position;
					notifyDataSetChanged();
				}
			}
		});
		// The checked state is set from index on every bind, which also unchecks recycled buttons
		// that now show other rows.
		if(index == position){
			holder.rb_group.setChecked(true);
		}else {
			holder.rb_group.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder{
		public RadioButton rb_group;
		public TextView tv_groupName;
	}
}
