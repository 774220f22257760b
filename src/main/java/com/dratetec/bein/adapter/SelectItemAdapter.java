/*
 * Lists menu item titles with a radio button each and keeps one picked row in index, starting at
 * the caller's value. Tapping a row or its button stores that position and redraws, so each row
 * checks itself against index and at most one is checked.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.MenuListResponse;

import java.util.List;

/**
 * A shop's menu items with one choice, starting at the index chosen before; getIndex() gives the
 * row picked last.
 */
public class SelectItemAdapter extends BaseAdapter {
	private Context context;
	private List<MenuListResponse.MenuList> datas;
	/**
	 * Kept as given, with no range check; e.g. 5 with three items leaves every row unchecked until
	 * a tap.
	 */
	private int index;

	public SelectItemAdapter(Context context, List<MenuListResponse.MenuList> datas, int index) {
		this.context = context;
		this.datas = datas;
		this.index = index;
	}

	/** The row the user picked last. */
	public int getIndex() {
		return index;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_single_choice_item, parent, false);
		}
		RadioButton rb_choice = (RadioButton) convertView.findViewById(R.id.rb_choice);
		((TextView) convertView.findViewById(R.id.tv_choice)).setText(datas.get(position).getTitle());
		rb_choice.setChecked(index == position);
		View.OnClickListener pick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				index = position;
				notifyDataSetChanged();
			}
		};
		rb_choice.setOnClickListener(pick);
		// The whole row takes the same listener as the radio button, so a tap anywhere on the row
		// picks it.
		convertView.setOnClickListener(pick);
		return convertView;
	}
}
