/*
 * Describes one group entry by its fid id, group name, fan count and two image links, all Strings
 * with plain accessors. BestInGroup holds a list of these next to a GroupCate.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class Group implements Serializable {

	private String imageUrl;
	private String iconUrl;
	private String groupName;
	/**
	 * Text like the other counts; parse it before doing arithmetic, and expect null when the
	 * setter was never called.
	 */
	private String fanCount;
	private String fid;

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
}
