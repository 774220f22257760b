/*
 * Describes one category of person entries by its image link, title, fid id and two counts,
 * fanCount and registerCount, all stored as Strings with plain accessors.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class FamousCate implements Serializable {

	private String imageUrl;
	private String title;
	/**
	 * Both counts stay text. Comparing them with compareTo orders by characters, so "100" comes
	 * before "20"; parse them first to order by size.
	 */
	private String fanCount;
	private String registerCount;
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

	public String getFanCount() {
		return fanCount;
	}

	public void setFanCount(String fanCount) {
		this.fanCount = fanCount;
	}

	public String getRegisterCount() {
		return registerCount;
	}

	public void setRegisterCount(String registerCount) {
		this.registerCount = registerCount;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}
}
