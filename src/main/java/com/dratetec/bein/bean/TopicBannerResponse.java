package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old ThreadBanner request, filled by fastjson from the keys of the same names.
 */
public class TopicBannerResponse extends CommonBean {

	private ArrayList<Banner> results;

	public ArrayList<Banner> getResults() {
		return results;
	}

	public void setResults(ArrayList<Banner> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class Banner implements Serializable {
		private String tid;
		private String imageUrl;
		private String title;

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
