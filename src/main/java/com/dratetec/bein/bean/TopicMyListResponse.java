package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old FeedList, ThreadGroupList, ThreadMyList requests, filled by fastjson from the keys of the same names.
 */
public class TopicMyListResponse extends CommonBean {

	private ArrayList<TopicMyList> results;

	public ArrayList<TopicMyList> getResults() {
		return results;
	}

	public void setResults(ArrayList<TopicMyList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class TopicMyList implements Serializable {
		private String imageUrl;
		private String iconUrl;
		private String nick;
		private String title;
		private String watchCount;
		private String replyCount;
		private String likeCount;
		private String subTitle;
		private String insider;
		private String hot;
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

		public String getWatchCount() {
			return watchCount;
		}

		public void setWatchCount(String watchCount) {
			this.watchCount = watchCount;
		}

		public String getReplyCount() {
			return replyCount;
		}

		public void setReplyCount(String replyCount) {
			this.replyCount = replyCount;
		}

		public String getLikeCount() {
			return likeCount;
		}

		public void setLikeCount(String likeCount) {
			this.likeCount = likeCount;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public String getInsider() {
			return insider;
		}

		public void setInsider(String insider) {
			this.insider = insider;
		}

		public String getHot() {
			return hot;
		}

		public void setHot(String hot) {
			this.hot = hot;
		}

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

	}
}
