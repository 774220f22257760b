/*
 * Lists dish names, one a row, each with a delete icon; a tap on the icon removes that name from
 * the list passed in, which the caller also holds, and redraws the list.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import java.util.List;

/**
 * The recommended dishes added so far; each row can be taken out again.
 */
public class RecommendMenuActivityAdapter extends BaseAdapter {
	private Context context;
	private List<String> datas;

	public RecommendMenuActivityAdapter(Context context, List<String> datas) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_recommend_menu_item, parent, false);
		}
		final String item = datas.get(position);
		((TextView) convertView.findViewById(R.id.tv_menu)).setText(item);
		// A new listener is set on every bind so that a recycled row's icon deletes its current
		// position, not the one it first showed; e.g. after row 0 is removed, the old row 1
		// rebinds as 0.
		convertView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datas.remove(position);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
