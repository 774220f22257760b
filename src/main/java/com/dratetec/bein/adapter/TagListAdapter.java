package com.dratetec.bein.adapter;

import android.content.Context;

import com.dratetec.bein.bean.TagListResponse;

import java.util.List;

/**
 * Tags with one choice, as CategoryListAdapter shows categories; the row whose fid is the tag chosen
 * before starts picked, and getIndex() gives the row picked last.
 */
public class TagListAdapter extends CategoryListAdapter {

	public TagListAdapter(Context context, List<TagListResponse.TagList> datas, String tagId) {
		super(context, datas, tagId);
	}
}
