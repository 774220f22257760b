package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old GroupRecommendList, RecommendMyList requests, filled by fastjson from the keys of the same names.
 */
public class RecommendMyListResponse extends CommonBean {

	private ArrayList<RecommendMyList> results;

	public ArrayList<RecommendMyList> getResults() {
		return results;
	}

	public void setResults(ArrayList<RecommendMyList> results) {
		this.results = results;
	}

	/** One row of the results: a recommendation row, every value kept as a string, as the callers compare and parse it. */
	public static class RecommendMyList extends Recommend {
	}
}
