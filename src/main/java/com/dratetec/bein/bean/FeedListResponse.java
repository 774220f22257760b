/*
 * Wraps a list of feed rows under CommonBean's result code. Each row holds the poster's uid, nick
 * and icon link, the text content, an array of image links and three counters, favorCount,
 * likeCount and replyCount, kept as strings.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old FeedList request, filled by fastjson from the keys of the same names.
 */
public class FeedListResponse extends CommonBean {

	private ArrayList<FeedList> results;

	public ArrayList<FeedList> getResults() {
		return results;
	}

	public void setResults(ArrayList<FeedList> results) {
		this.results = results;
	}

	/** One row of the results. */
	public static class FeedList implements Serializable {
		private String iconUrl;
		private String nick;
		private String favorCount;
		private String likeCount;
		private String replyCount;
		private String content;
		/**
		 * Unlike the single imageUrl string in the other rows, this is an array with one entry per
		 * picture. It is null when never set, and getImageUrl returns the same array, so writing
		 * into it changes the row.
		 */
		private String[] imageUrl;
		private String uid;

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

		public String getFavorCount() {
			return favorCount;
		}

		public void setFavorCount(String favorCount) {
			this.favorCount = favorCount;
		}

		/**
		 * Like the other counters, this is text; a row with two likes holds "2", and adding one
		 * needs parsing first.
		 */
		public String getLikeCount() {
			return likeCount;
		}

		public void setLikeCount(String likeCount) {
			this.likeCount = likeCount;
		}

		public String getReplyCount() {
			return replyCount;
		}

		public void setReplyCount(String replyCount) {
			this.replyCount = replyCount;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String[] getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String[] imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

	}
}
