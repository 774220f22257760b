package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old GroupMy request, filled by fastjson from the keys of the same names.
 */
public class GroupMyResponse extends CommonBean {

	private ArrayList<GroupMy> results;

	public ArrayList<GroupMy> getResults() {
		return results;
	}

	public void setResults(ArrayList<GroupMy> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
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
