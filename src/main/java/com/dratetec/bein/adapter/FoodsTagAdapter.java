package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.RecommendTagResponse;

import java.util.List;

/**
 * The recommendation tags, one title a row.
 */
public class FoodsTagAdapter extends BaseAdapter {
	private Context context;
	private List<RecommendTagResponse.RecommendTag> datas;

	public FoodsTagAdapter(Context context, List<RecommendTagResponse.RecommendTag> datas) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_tag_item, parent, false);
		}
		final RecommendTagResponse.RecommendTag item = datas.get(position);
		((TextView) convertView.findViewById(R.id.tv_tag)).setText(item.getTitle());
		return convertView;
	}
}
