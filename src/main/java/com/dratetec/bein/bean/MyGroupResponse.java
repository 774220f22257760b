/*
 * Extends CommonBean with a results list of MyGroup records. Each record holds a group's id, image
 * and icon URLs, name, joined value, intro and fan count as strings.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class MyGroupResponse extends CommonBean{

	private ArrayList<MyGroup> results;

	
	public ArrayList<MyGroup> getResults() {
		return results;
	}

	public void setResults(ArrayList<MyGroup> results) {
		this.results = results;
	}

	/**
	 * Non-static inner class tied to an enclosing MyGroupResponse; the intro and fanCount
	 * accessors come first in the class but work the same way as the rest.
	 */
	public class MyGroup
	{
		
		private String fid;

		private String imageUrl;

		private String iconUrl;

		private String groupName;
		
		private String joined;
		
		private String intro ;

		private String  fanCount;
		
		
		
		
		
		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public String getFanCount() {
			return fanCount;
		}

		public void setFanCount(String fanCount) {
			this.fanCount = fanCount;
		}

		public String getFid() {
			return fid;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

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

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public String getJoined() {
			return joined;
		}

		public void setJoined(String joined) {
			this.joined = joined;
		}
		
		
		
	}
}
