/*
 * Holds a user profile answer as plain fields that fastjson fills through the setters. Nothing
 * here converts or checks a value, so every field the answer lacks stays null.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old UserProfile request, filled by fastjson from the keys of the same names.
 */
public class UserProfileResponse extends CommonBean {

	private String nick;
	/**
	 * Counts such as fanCount and followCount are strings, so a caller that does arithmetic must
	 * parse them and handle a null or non-numeric value.
	 */
	private String fanCount;
	private String followCount;
	private String bio;
	private String iconUrl;
	/**
	 * This is the only list field. It stays null, not empty, when the answer has no photos key, so
	 * callers that iterate it must check for null first.
	 */
	private ArrayList<String> userPhotos;
	private String imageUrl;
	private String gender;
	private String birthMon;
	private String birthDay;

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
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

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public ArrayList<String> getUserPhotos() {
		return userPhotos;
	}

	public void setUserPhotos(ArrayList<String> userPhotos) {
		this.userPhotos = userPhotos;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthMon() {
		return birthMon;
	}

	public void setBirthMon(String birthMon) {
		this.birthMon = birthMon;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}
}
