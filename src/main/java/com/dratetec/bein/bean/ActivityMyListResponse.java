package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old ActivityFavorList, ActivityMyList, GroupActivityList requests, filled by fastjson from the keys of the same names.
 */
public class ActivityMyListResponse extends CommonBean {

	private ArrayList<ActivityMyList> results;

	public ArrayList<ActivityMyList> getResults() {
		return results;
	}

	public void setResults(ArrayList<ActivityMyList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class ActivityMyList implements Serializable {
		private String imageUrl;
		private String iconUrl;
		private String nick;
		private String title;
		private String address;
		private String watchCount;
		private String time;
		private String likeCount;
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

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getWatchCount() {
			return watchCount;
		}

		public void setWatchCount(String watchCount) {
			this.watchCount = watchCount;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getLikeCount() {
			return likeCount;
		}

		public void setLikeCount(String likeCount) {
			this.likeCount = likeCount;
		}

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

	}
}
