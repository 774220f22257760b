package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old GroupTagList request, filled by fastjson from the keys of the same names.
 */
public class GroupTagListResponse extends CommonBean {

	private ArrayList<GroupTagList> results;

	public ArrayList<GroupTagList> getResults() {
		return results;
	}

	public void setResults(ArrayList<GroupTagList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class GroupTagList implements Serializable {
		private String groupName;
		private String fid;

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

	}
}
