package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old GroupList request, filled by fastjson from the keys of the same names.
 */
public class GroupListResponse extends CommonBean {

	private ArrayList<GroupList> results;

	public ArrayList<GroupList> getResults() {
		return results;
	}

	public void setResults(ArrayList<GroupList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class GroupList implements Serializable {
		private String imageUrl;
		private String groupName;
		private String fid;
		private String fanCount;
		private String joined;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public String getFid() {
			return fid;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

		public String getFanCount() {
			return fanCount;
		}

		public void setFanCount(String fanCount) {
			this.fanCount = fanCount;
		}

		public String getJoined() {
			return joined;
		}

		public void setJoined(String joined) {
			this.joined = joined;
		}

	}
}
