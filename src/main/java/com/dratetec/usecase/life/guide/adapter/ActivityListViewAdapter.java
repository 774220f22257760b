/*
 * Renders a list of Activity beans, one per row, in a single layout with a background picture,
 * rounded avatar, nickname, two badges, a view count, a title and an intro. Recycled rows keep
 * their view lookups in a ViewHolder stored as the view's tag.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.Activity;
import com.dratetec.utils.GlideRoundTransform;

import java.util.ArrayList;

// 资讯列表
public class ActivityListViewAdapter extends BaseAdapter {
	private Context context;
	private Request queue;
	/**
	 * Overwritten with the record of the row being bound on each getView call.
	 */
	private Activity activity;
	private ArrayList<Activity> datas;
	private String fid;

	public ActivityListViewAdapter(Context context, ArrayList<Activity> datas, String fid) {
		this.context = context;
		this.datas = datas;
		this.fid=fid;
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
		activity = datas.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_list_view_business_item, null, false);
			viewHolder = new ViewHolder();
			viewHolder.ivBg = (ImageView) convertView.findViewById(R.id.iv_bg);
			viewHolder.rivHeader = (ImageView) convertView.findViewById(R.id.riv_header);
			viewHolder.ivGroup = (ImageView) convertView.findViewById(R.id.iv_group);
			viewHolder.tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
			viewHolder.ivCert = (ImageView) convertView.findViewById(R.id.iv_cert);
			viewHolder.tvScan = (TextView) convertView.findViewById(R.id.tv_scan);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Glide loads the background picture unchanged, while the avatar is rounded with
		// GlideRoundTransform.
		Glide.with(context).load(activity.getImageUrl()).into(viewHolder.ivBg);
		Glide.with(context).load(activity.getIconUrl()).transform(new GlideRoundTransform(context , 2)).into(viewHolder.rivHeader);
		viewHolder.tvNickname.setText(activity.getNick());
		// Each badge shows only when its field equals "1"; INVISIBLE rather than GONE keeps its
		// space, so the row layout does not shift.
		viewHolder.ivCert.setVisibility("1".equals(activity.getInsider()) ? View.VISIBLE
				: View.INVISIBLE);
		viewHolder.ivGroup.setVisibility("1".equals(activity.getGroupId()) ? View.VISIBLE
				: View.INVISIBLE);
		// %s prints the watch count in its string form into the "people viewed" label.
		viewHolder.tvScan.setText(String.format("%s人浏览", activity.getWatchCount()));
		viewHolder.tvTitle.setText(activity.getTitle());
		viewHolder.tvContent.setText(activity.getIntro());
		return convertView;
	}

	/**
	 * Caches the row's child views so that reused rows skip findViewById.
	 */
	private static class ViewHolder {
		private ImageView ivBg;
		private ImageView rivHeader;
		private ImageView ivGroup;
		private TextView tvNickname;
		private ImageView ivCert;
		private TextView tvScan;
		private TextView tvTitle;
		private TextView tvContent;
	}
}
