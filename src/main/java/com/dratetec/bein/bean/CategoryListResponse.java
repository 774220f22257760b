package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old ActivityCateList, RecommendCateList requests, filled by fastjson from the keys of the same names.
 */
public class CategoryListResponse extends CommonBean {

	private ArrayList<CategoryList> results;

	public ArrayList<CategoryList> getResults() {
		return results;
	}

	public void setResults(ArrayList<CategoryList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class CategoryList implements Serializable {
		private String ticket;
		private String fid;
		private String title;

		public String getTicket() {
			return ticket;
		}

		public void setTicket(String ticket) {
			this.ticket = ticket;
		}

		public String getFid() {
			return fid;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
