/*
 * Draws one row per contact from datas and keeps the caller's list of selected uids in step with
 * the ticks. The constructor stores the caller's list itself, so the caller reads the selection
 * straight from it. Each bind sets the box from list membership, so a recycled row never keeps
 * another friend's tick.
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
import com.dratetec.usecase.life.publish.model.ContactsResponse;

import java.util.List;

/**
 * Friends with a tick each: ticking a friend puts its uid into the caller's list, unticking takes
 * it out, so the list always holds the friends that may see the post.
 */
public class FriendPermissionAdapter extends BaseAdapter {
	private Context context;
	private List<ContactsResponse.ContactsList> datas;
	/**
	 * The caller's list of ticked uids, changed in place by the row listeners.
	 */
	private List<String> list;

	public FriendPermissionAdapter(Context context, List<ContactsResponse.ContactsList> datas, List<String> list) {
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
		final ContactsResponse.ContactsList bean = datas.get(position);
		Glide.with(context).load(bean.getIconUrl()).into((ImageView) convertView.findViewById(R.id.publish_item_icon));
		((TextView) convertView.findViewById(R.id.publish_item_text)).setText(bean.getNick());
		final CheckBox cb = (CheckBox) convertView.findViewById(R.id.publish_item_check);
		// The tick comes from list membership rather than a stored flag, so a uid already in the
		// list at the start shows as ticked.
		cb.setChecked(list.contains(bean.getUid()));
		// Uses a click listener rather than a change listener, so the setChecked call above during
		// binding never alters the list.
		cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb.isChecked()) {
					// Prevents the same uid from being added twice. List.remove(Object) drops only
					// the first match, so a duplicate would be left behind after unticking.
					if (!list.contains(bean.getUid())) {
						list.add(bean.getUid());
					}
				} else {
					list.remove(bean.getUid());
				}
			}
		});
		return convertView;
	}
}
