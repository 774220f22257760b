package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old ActivityTagList, BzOneLevelCategory, RecommendTagList requests, filled by fastjson from the keys of the same names.
 */
public class TagListResponse extends CommonBean {

	private ArrayList<TagList> results;

	public ArrayList<TagList> getResults() {
		return results;
	}

	public void setResults(ArrayList<TagList> results) {
		this.results = results;
	}

	/** One row of the results (title and fid): a category row, every value kept as a string. */
	public static class TagList extends CategoryListResponse.CategoryList {
	}
}
