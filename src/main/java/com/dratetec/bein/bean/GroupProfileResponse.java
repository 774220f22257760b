/*
 * Carries a single group's name, fanCount, followCount, intro text and image link as strings on
 * top of what CommonBean holds. There is no list of rows, and each field stays null when its key
 * is absent from the answer.
 */
package com.dratetec.bein.bean;

/**
 * Answer of the old GroupProfile request, filled by fastjson from the keys of the same names.
 */
public class GroupProfileResponse extends CommonBean {

	private String groupName;
	/**
	 * fanCount and followCount arrive as text, and nothing here checks that they are numbers
	 * before a screen shows or parses them.
	 */
	private String fanCount;
	private String followCount;
	private String intro;
	private String imageUrl;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getFanCount() {
		return fanCount;
	}

	public void setFanCount(String fanCount) {
		this.fanCount = fanCount;
	}

	public String getFollowCount() {
		return followCount;
	}

	public void setFollowCount(String followCount) {
		this.followCount = followCount;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
