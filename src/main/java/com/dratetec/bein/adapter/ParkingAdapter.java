/*
 * Shows a list of text options, each with a radio button, and keeps one selection as the index of
 * the checked row. Checking a row's button stores its position in index and calls
 * notifyDataSetChanged. Every visible row then rebinds and unchecks itself unless its position
 * equals index, and getIndex lets the caller read the choice.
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

/**
 * 预订座位适配器
 * */
public class ParkingAdapter extends BaseAdapter {

	private Context context;
	private List<String> datas;
	private int index = 0 ;
	
	/**
	 * index is the position first shown as checked. A value outside 0 to size-1 starts with no row
	 * checked.
	 */
	public ParkingAdapter(Context context,List<String> datas,int index) {
		this.context = context;
		this.datas = datas;
		this.index = index;
	}
	
	@Override
	public int getCount() {
		return this.datas.size();
	}

	public int getIndex(){
		return this.index;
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
		if(convertView!=null){
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.car_seat_item,null);
			holder.tv_groupName = (TextView) convertView.findViewById(R.id.tv_groupName);
			holder.rb_group = (RadioButton) convertView.findViewById(R.id.rb_group);
			convertView.setTag(holder);
		}
		
		holder.tv_groupName.setText(datas.get(position));
		// The listener is replaced on every bind before setChecked runs, so a recycled button
		// reports its new position rather than the one it was last bound to. Unchecking does
		// nothing, since only a check moves the selection.
		holder.rb_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					index = position;
					notifyDataSetChanged();
				}
			}
		});
		
		if (index==position) {
			holder.rb_group.setChecked(true);
		} else {
			holder.rb_group.setChecked(false);
		}
		return convertView;
	}
	
	class ViewHolder {
		public TextView tv_groupName;
		public RadioButton rb_group;
	}

}
