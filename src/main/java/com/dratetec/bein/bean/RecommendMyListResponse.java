package com.dratetec.bein.bean;

import java.io.Serializable;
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

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class RecommendMyList implements Serializable {
		private String imageUrl;
		private String iconUrl;
		private String title;
		private String sellCount;
		private String bussinessName;
		private String groupName;
		private String intro;
		private String watchCount;
		private String likeCount;
		private String nick;
		private String insider;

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

		public String getSellCount() {
			return sellCount;
		}

		public void setSellCount(String sellCount) {
			this.sellCount = sellCount;
		}

		public String getBussinessName() {
			return bussinessName;
		}

		public void setBussinessName(String bussinessName) {
			this.bussinessName = bussinessName;
		}

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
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

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getInsider() {
			return insider;
		}

		public void setInsider(String insider) {
			this.insider = insider;
		}

	}
}
