/*
 * Shows a feed's chosen photos in a grid. An entry whose string starts with "resource" is the
 * add-photo tile and shows a bundled camera image. Long-pressing a photo removes it from the
 * shared list. Tapping the add-photo tile toggles a bottom popup owned by LaunchFeedActivity. The
 * counter shows the entry count minus one out of 9.
 */
package com.dratetec.usecase.life.publish.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.ui.activity.LaunchFeedActivity;

import java.util.List;

public class LaunchFeedsGridViewAdapter extends BaseAdapter {
	private LaunchFeedActivity activity;
	/**
	 * Shared with the caller by reference, so long-press removals change the caller's list.
	 */
	private List<String> datas;
	private TextView tv_count;

	public LaunchFeedsGridViewAdapter(LaunchFeedActivity activity, List<String> datas, TextView tv_count) {
		this.activity = activity;
		this.datas = datas;
		this.tv_count = tv_count;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.bein_user_profile_grid_view_item, null);
			holder.imageView = (ImageView) convertView.findViewById(com.cjj.R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// One entry is taken as the add-photo tile, so three photos plus the tile, four entries in
		// all, show "3/9". The counter is refreshed on every bind, including after a removal.
		tv_count.setText(String.format("%d/9", datas.size() - 1));
		if (!datas.get(position).startsWith("resource")) {
			// The listener checks the entry again before removing anything; the add-photo tile
			// gets no listener.
			holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View view) {
					if (!datas.get(position).startsWith("resource")) {
						datas.remove(position);
						LaunchFeedsGridViewAdapter.this.notifyDataSetChanged();
					}
					return true;
				}
			});
		} else {
			// Clears any long-press listener left on a recycled view, so the add-photo tile can
			// never be removed.
			holder.imageView.setOnLongClickListener(null);
		}
		if (datas.get(position).startsWith("resource")) {// 资源文件
			Glide.with(activity).load("assets://camera1.png").into(holder.imageView);
		} else {
			Glide.with(activity).load(datas.get(position)).into(holder.imageView);
		}
		// Set on every tile. Only the add-photo tile reacts, opening the popup at the bottom of
		// the r3 view, or dismissing it if it is already showing.
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (datas.get(position).startsWith("resource")) {// 添加图片
					if (activity.cropPopWindowBottomShow.isShowing()) {
						activity.cropPopWindowBottomShow.dismiss();
					} else {
						activity.cropPopWindowBottomShow.showAtLocation(activity.findViewById(R.id.r3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					}
				}
			}
		});
		return convertView;
	}

	private class ViewHolder {
		public ImageView imageView;
	}
}
