/*
 * Shows tag titles, each with a radio button, and keeps a single selection in index. Checking any
 * row's button sets index to that row and calls notifyDataSetChanged. getView then re-renders
 * every visible row with only the index row checked, and getIndex returns the current position.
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
import com.dratetec.bein.bean.TagListResponse;

import java.util.List;

/**
 * 运动类型
 */
public class ActivityTagAdapter extends BaseAdapter {
	private List<TagListResponse.TagList> datas;
	private Context context;
	/**
	 * Defaults to 0, so the first tag counts as selected before any tap. getIndex still returns 0
	 * when the list is empty.
	 */
	private int index = 0;

	public ActivityTagAdapter(Context context, List<TagListResponse.TagList> datas) {
		super();
		this.context = context;
		this.datas = datas;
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
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fitness_label_item, null);
			holder.title0 = (TextView) convertView
					.findViewById(R.id.tv_jianshen);
			holder.rb_label = (RadioButton) convertView
					.findViewById(R.id.rb_label);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title0.setText(datas.get(position).getTitle());
		// The listener is replaced before the check state is set, so callbacks during this bind
		// carry this row's position. When setChecked(true) on the selected row fires it, index
		// already equals position.
		holder.rb_label
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							index = position;
							notifyDataSetChanged();
						}
					}
				});
		if (index == position) {
			holder.rb_label.setChecked(true);
		} else {
			holder.rb_label.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView title0;
		public RadioButton rb_label;
	}
}
