package com.dratetec.bein.bean;

import java.io.Serializable;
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

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class RecommendFavorList implements Serializable {
		private String imageUrl;
		private String iconUrl;
		private String title;
		private String nick;
		private String watchCount;
		private String likeCount;
		private String intro;
		private String tid;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getWatchCount() {
			return watchCount;
		}

		public void setWatchCount(String watchCount) {
			this.watchCount = watchCount;
		}

		public String getLikeCount() {
			return likeCount;
		}

		public void setLikeCount(String likeCount) {
			this.likeCount = likeCount;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

	}
}
