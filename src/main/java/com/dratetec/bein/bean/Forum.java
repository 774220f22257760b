/*
 * Describes one forum entry by its fid id, title, subtitle, image link and four counts (watch,
 * like, thread and favor). Each value is held as a String behind a plain getter and setter.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class Forum implements Serializable {

	private String imageUrl;
	private String title;
	private String subTitle;
	private String watchCount;
	private String likeCount;
	/**
	 * No count here is derived from another. threadCount, likeCount and the rest are set
	 * independently, so they may disagree with each other or be null.
	 */
	private String threadCount;
	private String favorCount;
	private String fid;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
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

	public String getThreadCount() {
		return threadCount;
	}

	public void setThreadCount(String threadCount) {
		this.threadCount = threadCount;
	}

	public String getFavorCount() {
		return favorCount;
	}

	public void setFavorCount(String favorCount) {
		this.favorCount = favorCount;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}
}
