/*
 * Shows a grid of image sources: each string starting with "resource" gets the camera drawable,
 * and any other string is handed to Glide as a path or URL. UserProfileGridViewAdapter reuses this
 * grid as it is.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dratetec.bein.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The dish photos, with the add button as the last cell.
 */
public class RecommendMenuGridViewAdapter extends BaseAdapter {
	private Context context;
	private List<String> datas;

	public RecommendMenuGridViewAdapter(Context context, List<String> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// The add cell counts as an item, so three photos plus it give a count of 4.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_photo_grid_item, parent, false);
		}
		final String item = datas.get(position);
		ImageView iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
		// the last cell is the "add a photo" button, named "resource://R.drawable.camera1"
		if (item.startsWith("resource")) {
			// Only the prefix is checked, so any string beginning with "resource" shows the
			// camera, not just the add button's own name.
			Glide.with(context).load(R.drawable.camera1).into(iv_photo);
		} else {
			Glide.with(context).load(item).into(iv_photo);
		}
		return convertView;
	}
}
