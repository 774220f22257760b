package com.dratetec.bein.adapter;

import android.content.Context;

import java.util.List;

/**
 * My photo wall, with the add button as the last cell: the same grid as RecommendMenuGridViewAdapter.
 */
public class UserProfileGridViewAdapter extends RecommendMenuGridViewAdapter {

	public UserProfileGridViewAdapter(Context context, List<String> datas) {
		super(context, datas);
	}
}
