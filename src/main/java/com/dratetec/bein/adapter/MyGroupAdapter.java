/*
 * Lists groups, each with a name and a radio button, and keeps one selection across row reuse. The
 * selection starts from the groupId passed to the constructor. A tap stores the tapped position
 * and that row's fid, then notifyDataSetChanged rebinds every row so only the chosen one stays
 * checked. getIndex reports that position.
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
import com.dratetec.bein.bean.MyGroupResponse;

import java.util.List;

public class MyGroupAdapter extends BaseAdapter {
	private Context context;
	private List<MyGroupResponse.MyGroup> datas;
	/**
	 * Must be non-null, because getView calls equals on it for every row.
	 */
	private String groupId;
	/**
	 * Stays -1, and getIndex returns -1, until a row that matches groupId is bound or the user
	 * taps a row.
	 */
	private int groupIndex = -1;

	public MyGroupAdapter(Context context, List<MyGroupResponse.MyGroup> datas, String groupId) {
		super();
		this.context = context;
		this.datas = datas;
		this.groupId = groupId;
	}

	@Override
	public int getCount() {
		return datas.size();
	}
	
	public int getIndex() {
		return groupIndex;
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
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_group_item, null);
			holder.tv_groupName = (TextView) convertView
					.findViewById(R.id.tv_groupName);
			holder.rb_group = (RadioButton) convertView
					.findViewById(R.id.rb_group);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The groupId match is checked on every bind, so a recycled row finds it too.
		String _groupid = datas.get(position).getFid();
		if (groupId.equals(_groupid)) {
			groupIndex=position;
			holder.rb_group.setChecked(true);
		} else {
			holder.rb_group.setChecked(false);
		}		

		holder.tv_groupName.setText(datas.get(position).getGroupName());
		
		holder.rb_group
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// isPressed is true only during a touch, so the setChecked calls made while
				// binding, which also fire this listener, never change the selection.
				if (isChecked && buttonView.isPressed()) {
					groupIndex = position;
					groupId = datas.get(position).getFid();
					// Rebinding all rows clears the check from the row that was selected before.
					notifyDataSetChanged();
				}
			}
		});
		
		// This check runs after the listener is attached and sets each row's final checked state
		// from groupIndex.
		if (groupIndex == position) {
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
