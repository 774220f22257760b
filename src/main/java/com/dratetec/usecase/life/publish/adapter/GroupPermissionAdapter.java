/*
 * Binds one row per group of the user (icon, decoded name and a checkbox) and keeps the caller's
 * list of chosen groupIds in step with the boxes. The list passed in is not copied, so every tick
 * or untick changes it in place, and the caller reads the final choice from its own list once the
 * user is done. Each row's box is set from that list whenever the row is bound, so recycled rows
 * show the right state.
 */
package com.dratetec.usecase.life.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

/**
 * My groups with a tick each: ticking a group puts its groupId into the caller's list (which starts
 * with the groups chosen before), unticking takes it out.
 */
public class GroupPermissionAdapter extends BaseAdapter {
	private Context context;
	private List<GroupMyResponse.GroupMy> datas;
	/**
	 * Shared with the caller and changed in place; it holds groupId strings, and adds made here
	 * skip ids already present.
	 */
	private List<String> list;

	public GroupPermissionAdapter(Context context, List<GroupMyResponse.GroupMy> datas, List<String> list) {
		this.context = context;
		this.datas = datas;
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.publish_check_item, parent, false);
		}
		final GroupMyResponse.GroupMy bean = datas.get(position);
		// Glide loads the group picture into the row's icon, replacing whatever a recycled row
		// showed before.
		Glide.with(context).load(bean.getImageUrl()).into((ImageView) convertView.findViewById(R.id.publish_item_icon));
		((TextView) convertView.findViewById(R.id.publish_item_text)).setText(UserUtils.base64Decode(bean.getGroupName()));
		final CheckBox cb = (CheckBox) convertView.findViewById(R.id.publish_item_check);
		// Set on every bind, not only on inflation, because a recycled convertView still carries
		// the previous row's tick; the click listener below is replaced on each bind for the same
		// reason.
		cb.setChecked(list.contains(bean.getGroupId()));
		cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When onClick runs the box has already toggled, so isChecked() is the new state
				// the user asked for.
				if (cb.isChecked()) {
					if (!list.contains(bean.getGroupId())) {
						list.add(bean.getGroupId());
					}
				} else {
					// remove(Object) takes out the matching id and does nothing if it is absent.
					list.remove(bean.getGroupId());
				}
			}
		});
		return convertView;
	}
}
