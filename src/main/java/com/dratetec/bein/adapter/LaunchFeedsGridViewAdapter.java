/*
 * Shows a grid of photo paths for LaunchFeedActivity: an entry starting with "resource" is drawn
 * as the camera drawable, and any other is loaded by Glide. A long press on a photo removes it
 * from the list, which is the activity's own list and not a copy, then redraws the grid.
 */
package com.dratetec.bein.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.bein.city.LaunchFeedActivity;

import java.util.List;

/**
 * The photos of an imprint being written, with the add button ("resource://R.drawable.camera1")
 * as the last cell; a long press takes a photo out again.
 */
public class LaunchFeedsGridViewAdapter extends BaseAdapter {
	private LaunchFeedActivity activity;
	private List<String> datas;

	public LaunchFeedsGridViewAdapter(LaunchFeedActivity activity, List<String> datas) {
		this.activity = activity;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.bein_old_photo_grid_item, parent, false);
		}
		ImageView iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
		if (datas.get(position).startsWith("resource")) {
			iv_photo.setImageResource(R.drawable.camera1);
			// Clears any listener a recycled photo cell may still carry, so the add cell can't be
			// long-pressed away.
			iv_photo.setOnLongClickListener(null);
		} else {
			Glide.with(activity).load(datas.get(position)).into(iv_photo);
			iv_photo.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// position is the one captured at bind time; notifyDataSetChanged rebinds
					// every cell, so later cells get their new positions.
					datas.remove(position);
					notifyDataSetChanged();
					return true;
				}
			});
		}
		return convertView;
	}
}
