package com.dratetec.bein.bean;

import java.io.Serializable;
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

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class RecommendTag implements Serializable {
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
