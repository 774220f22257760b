package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupMyResponse extends CommonBean {

	private ArrayList<GroupMy> results;

	public ArrayList<GroupMy> getResults() {
		return results;
	}

	public void setResults(ArrayList<GroupMy> results) {
		this.results = results;
	}

	public static class GroupMy implements Serializable {
		private String groupName;
		private String imageUrl;
		private String fid;

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getFid() {
			return fid;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

	}
}
