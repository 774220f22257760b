/*
 * Lists the groups in the given list, showing each group's name and image, and opens a group
 * detail screen for the row that is tapped. The list is kept by reference, and getView reads it by
 * position on every bind.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.GroupMyResponse;
import com.dratetec.bein.discovery.InfoGroupActivity;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.List;

public class CreateGroupAdapter extends BaseAdapter {

	private Context context;
	private List<GroupMyResponse.GroupMy> datas;
	private ImageLoaderUtils ilu;

	public CreateGroupAdapter(Context context, List<GroupMyResponse.GroupMy> datas) {
		super();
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

	/**
	 * Inflates the row layout and caches its views in a ViewHolder only when no recycled
	 * convertView is passed. Otherwise it reads the holder back from the view's tag. The row
	 * listener is set again on each call, so it captures the current position rather than the
	 * position of the row's earlier use.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.create_group_item, null);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);

			holder.iv_photohead = (RoundedImageView) convertView
					.findViewById(R.id.iv_photohead);
			holder.iv_divideGroup = (ImageView) convertView
					.findViewById(R.id.iv_divideGroup);
			holder.iv_infoGroup = (ImageView) convertView
					.findViewById(R.id.iv_infoGroup);
			holder.rela_create=(RelativeLayout) convertView.findViewById(R.id.rela_create);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_nick.setText(datas.get(position).getGroupName());
		// A new ImageLoaderUtils is built on every bind. The image URL is passed on without a null
		// check.
		ilu = new ImageLoaderUtils(context);
		String iconUrl=datas.get(position).getImageUrl();
		ilu.displayImage(iconUrl, holder.iv_photohead);
		
		holder.iv_divideGroup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		holder.rela_create.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The group id is placed in a Bundle under the key "fid" and attached to the
				// intent that starts InfoGroupActivity.
				bundle.putString("fid", datas.get(position).getFid());
				intent.putExtras(bundle);
				intent.setClass(context, InfoGroupActivity.class);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		public TextView tv_nick;
		public RoundedImageView iv_photohead;
		public ImageView iv_infoGroup;
		public ImageView iv_divideGroup;
		public RelativeLayout rela_create;
	}
}
