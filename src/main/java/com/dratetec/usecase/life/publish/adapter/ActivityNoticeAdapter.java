package com.dratetec.usecase.life.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;

import java.util.List;

/**
 * The notices of an activity, one line each. A tap on a row is handled by the screen (it opens the
 * line for editing).
 */
public class ActivityNoticeAdapter extends BaseAdapter {
	private Context context;
	private List<String> datas;

	public ActivityNoticeAdapter(Context context, List<String> datas) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.publish_text_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.publish_item_text)).setText(datas.get(position));
		return convertView;
	}
}
