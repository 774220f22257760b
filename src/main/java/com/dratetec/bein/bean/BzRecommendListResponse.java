package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old BzRecommendList request, filled by fastjson from the keys of the same names.
 */
public class BzRecommendListResponse extends CommonBean {

	private ArrayList<BzRecommendList> results;

	public ArrayList<BzRecommendList> getResults() {
		return results;
	}

	public void setResults(ArrayList<BzRecommendList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class BzRecommendList implements Serializable {
		private String title;
		private String subTitle;
		private String imageUrl;
		private String bid;
		private String tid;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getBid() {
			return bid;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

	}
}
