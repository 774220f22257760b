/*
 * Shows one title a row from any list of TagList or a subclass of it, which lets FoodsTagAdapter
 * reuse it for recommendation tags; the list is only read here, never changed.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.TagListResponse;

import java.util.List;

/**
 * The one-level categories of my orders, one title a row; the screen opens a row's orders.
 */
public class OrderCategoryAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held as passed, so the rows follow changes the caller makes to the list once
	 * notifyDataSetChanged is called.
	 */
	private List<? extends TagListResponse.TagList> datas;

	public OrderCategoryAdapter(Context context, List<? extends TagListResponse.TagList> datas) {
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
		// Only the title is shown; every other field of the item is ignored here.
		final TagListResponse.TagList item = datas.get(position);
		((TextView) convertView.findViewById(R.id.tv_tag)).setText(item.getTitle());
		return convertView;
	}
}
