/*
 * Holds one item of the old lists as fourteen string properties, each with a plain getter and
 * setter and no checks or conversion. Counts and prices such as favorCount, watchCount, likeCount
 * and minPrice are strings too, so screens show them as text and have to parse them before any
 * arithmetic. Being Serializable, the whole item can be put in an Intent extra or a Bundle to hand
 * it to another screen.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class Activity implements Serializable {

	/**
	 * Fields stay null until set, so every getter may return null for a property that was never
	 * filled.
	 */
	private String imageUrl;
	private String iconUrl;
	private String favorCount;
	private String watchCount;
	private String nick;
	private String insider;
	private String title;
	private String intro;
	private String tid;
	private String minPrice;
	/**
	 * The name stands as written; renaming it also changes the getter and setter names that
	 * readers of this bean call.
	 */
	private String bussinessName;
	private String groupName;
	private String numbers;
	private String likeCount;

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

	public String getFavorCount() {
		return favorCount;
	}

	public void setFavorCount(String favorCount) {
		this.favorCount = favorCount;
	}

	public String getWatchCount() {
		return watchCount;
	}

	public void setWatchCount(String watchCount) {
		this.watchCount = watchCount;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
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

	public String getNumbers() {
		return numbers;
	}

	public void setNumbers(String numbers) {
		this.numbers = numbers;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}
}
