/*
 * Shows tags as a single-choice list in which each row has a radio button and the Base64-decoded
 * title, and only the row at getIndex() is checked. Until a row is tapped, the choice comes from
 * the tagId given to the constructor. A tap stores the row in index and redraws all rows so that
 * the old button unchecks. The buttons sit in separate rows rather than in a RadioGroup, so
 * notifyDataSetChanged is what keeps the choice to one row.
 */
package com.dratetec.usecase.life.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.TagListResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

/**
 * Tags with one choice. The row whose fid equals the tag chosen before starts selected, else the
 * first; getIndex() gives the chosen row.
 */
public class TagListAdapter extends BaseAdapter {
	private Context context;
	private List<TagListResponse.TagList> datas;
	private String tagId;
	/**
	 * Stays -1 until the user taps a row; from then on it alone decides the choice.
	 */
	private int index = -1;

	public TagListAdapter(Context context, List<TagListResponse.TagList> datas, String tagId) {
		this.context = context;
		this.datas = datas;
		this.tagId = tagId;
	}

	public int getIndex() {
		// With no tap yet, the method looks for the row whose fid equals tagId; for example, tagId
		// "7" matching the third row gives 2. A null tagId or no match falls back to 0, and 0 is
		// also returned for an empty list.
		if (index < 0) {
			for (int i = 0; i < datas.size(); i++) {
				if (tagId != null && tagId.equals(datas.get(i).getFid())) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_activity_topic_tag_item, parent, false);
		}
		RadioButton rb = (RadioButton) convertView.findViewById(R.id.rb_title);
		((TextView) convertView.findViewById(R.id.tv_topic)).setText(UserUtils.base64Decode(datas.get(position).getTitle()));
		// Called for each row, so the search in getIndex runs once per bound row until a tap sets
		// index.
		rb.setChecked(getIndex() == position);
		rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				index = position;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
