package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old RecommendFavorList request, filled by fastjson from the keys of the same names.
 */
public class RecommendFavorListResponse extends CommonBean {

	private ArrayList<RecommendFavorList> results;

	public ArrayList<RecommendFavorList> getResults() {
		return results;
	}

	public void setResults(ArrayList<RecommendFavorList> results) {
		this.results = results;
	}

	/** One row of the results: a recommendation row, every value kept as a string, as the callers compare and parse it. */
	public static class RecommendFavorList extends Recommend {
	}
}
