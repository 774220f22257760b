package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old ActivityTagList request, filled by fastjson from the keys of the same names.
 */
public class RecommendTagResponse extends CommonBean {

	private ArrayList<RecommendTag> results;

	public ArrayList<RecommendTag> getResults() {
		return results;
	}

	public void setResults(ArrayList<RecommendTag> results) {
		this.results = results;
	}

	/** One row of the results: the same row as TagListResponse's (ActivityTagList answers both). */
	public static class RecommendTag extends TagListResponse.TagList {
	}
}
