/*
 * Lists category titles with a radio button each and keeps a single picked row. Until the user
 * taps a row, index stays -1 and getIndex() derives the pick from fid; a tap stores the row in
 * index and redraws, so every row re-checks itself against getIndex().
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
import com.dratetec.bein.bean.CategoryListResponse;

import java.util.List;

/**
 * Categories with one choice; the row whose fid was chosen before starts picked, and getIndex()
 * gives the row picked last.
 */
public class CategoryListAdapter extends BaseAdapter {
	private Context context;
	private List<? extends CategoryListResponse.CategoryList> datas;
	private String fid;
	/**
	 * -1 means nothing has been tapped yet; any value from 0 up is a tapped row.
	 */
	private int index = -1;

	public CategoryListAdapter(Context context, List<? extends CategoryListResponse.CategoryList> datas, String fid) {
		this.context = context;
		this.datas = datas;
		this.fid = fid;
	}

	/** The row the user picked last. */
	public int getIndex() {
		// With no tap yet, the first row whose fid equals the given one wins; a null fid, no match
		// or an empty list gives 0. E.g. fid "7" on rows with fids "3" and "7" gives 1.
		if (index < 0) {
			for (int i = 0; i < datas.size(); i++) {
				if (fid != null && fid.equals(datas.get(i).getFid())) {
					return i;
				}
			}
			return 0;
		}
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
		rb_choice.setChecked(getIndex() == position);
		View.OnClickListener pick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				index = position;
				notifyDataSetChanged();
			}
		};
		rb_choice.setOnClickListener(pick);
		convertView.setOnClickListener(pick);
		return convertView;
	}
}
