package com.dratetec.bein.bean;

import java.io.Serializable;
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

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class TagList implements Serializable {
		private String title;
		private String fid;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getFid() {
			return fid;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

	}
}
