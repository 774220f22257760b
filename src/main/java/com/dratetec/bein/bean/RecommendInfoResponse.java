/*
 * Carries one recommendation's detail as strings: its title, content, image link, bussinessName,
 * uid and bid, plus recommendMenu and recommendPics, which are single strings here. parking is the
 * only list field.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old RecommendInfo request, filled by fastjson from the keys of the same names.
 */
public class RecommendInfoResponse extends CommonBean {

	private String imageUrl;
	private String bussinessName;
	private String uid;
	private String title;
	/**
	 * parking is filled as a list of strings and stays null, not empty, when the answer lacks the
	 * key. getParking hands back the stored list itself, so changes made through it show in this
	 * object.
	 */
	private ArrayList<String> parking;
	private String bid;
	private String content;
	/**
	 * recommendMenu and recommendPics are single strings; any splitting into several items happens
	 * outside this class.
	 */
	private String recommendMenu;
	private String recommendPics;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getBussinessName() {
		return bussinessName;
	}

	public void setBussinessName(String bussinessName) {
		this.bussinessName = bussinessName;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<String> getParking() {
		return parking;
	}

	public void setParking(ArrayList<String> parking) {
		this.parking = parking;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRecommendMenu() {
		return recommendMenu;
	}

	public void setRecommendMenu(String recommendMenu) {
		this.recommendMenu = recommendMenu;
	}

	public String getRecommendPics() {
		return recommendPics;
	}

	public void setRecommendPics(String recommendPics) {
		this.recommendPics = recommendPics;
	}
}
