package com.dratetec.usecase.life.publish.adapter;

import android.content.Context;

import java.util.List;

/**
 * The notices of an activity, one line each: the same list as RecommendMenuAdapter. A tap on a row
 * is handled by the screen (it opens the line for editing).
 */
public class ActivityNoticeAdapter extends RecommendMenuAdapter {

	public ActivityNoticeAdapter(Context context, List<String> datas) {
		super(context, datas);
	}
}
