/*
 * Binds each Group to a row of the group list layout: Glide loads the badge from its icon URL into
 * iv_icon, and the name and a member label followed by the fan count fill the two text views.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ImageView;

import com.dratetec.bein.R;
import com.bumptech.glide.Glide;
import com.dratetec.bein.bean.Group;

import java.util.List;

/**
 * Groups: badge, name and member count.
 */
public class GroupListAdapter extends BaseAdapter {
	private Context context;
	private List<Group> datas;

	public GroupListAdapter(Context context, List<Group> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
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
		// Rows are inflated only when the list offers no recycled view; a reused row has every
		// field overwritten below, so no stale data shows.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_group_list_item, parent, false);
		}
		final Group item = datas.get(position);
		Glide.with(context).load(item.getIconUrl()).into((ImageView) convertView.findViewById(R.id.iv_icon));
		((TextView) convertView.findViewById(R.id.tv_group)).setText(item.getGroupName());
		((TextView) convertView.findViewById(R.id.tv_member)).setText("成员 " + item.getFanCount());
		return convertView;
	}
}
