/*
 * Binds the rows of a two-dimensional string array: each inner array is one row, with element 0
 * going to tv_name and element 1 to tv_amount, and getItem returns that inner array.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;

/**
 * The sign-ups of a launched activity: a name and an amount a row.
 */
public class LaunchRecordInfoAdapter extends BaseAdapter {
	private Context context;
	private String[][] datas;

	public LaunchRecordInfoAdapter(Context context, String[][] datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.length;
	}

	@Override
	public Object getItem(int position) {
		return datas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_record_item, parent, false);
		}
		// Each inner array needs at least two elements; e.g. {"A", "20"} shows A and 20 in the
		// row.
		final String[] item = datas[position];
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item[0]);
		((TextView) convertView.findViewById(R.id.tv_amount)).setText(item[1]);
		return convertView;
	}
}
