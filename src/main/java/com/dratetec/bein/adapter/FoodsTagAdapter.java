package com.dratetec.bein.adapter;

import android.content.Context;

import com.dratetec.bein.bean.RecommendTagResponse;

import java.util.List;

/**
 * The recommendation tags, one title a row, as OrderCategoryAdapter shows the order categories.
 */
public class FoodsTagAdapter extends OrderCategoryAdapter {

	public FoodsTagAdapter(Context context, List<RecommendTagResponse.RecommendTag> datas) {
		super(context, datas);
	}
}
