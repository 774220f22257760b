/*
 * Plain holder for the user profile returned at login. It keeps ids, names, gender, birthday
 * parts, bio, insider value, access token, three preference values and fan count, all as strings.
 * Unlike the list responses, it does not extend CommonBean, and every accessor only reads or
 * assigns its field.
 */
package com.dratetec.bein.bean;

public class LoginResponse {
	private String uid;// 用户ID

	private String iconUrl;// 头象地址

	private String nick; // 用户昵称

	private String userName; // 用户名

	private String gender;// 用户性别

	private String birthMon;// 生日 --月

	/**
	 * The field and its accessors share the birhtDay spelling; renaming either side changes the
	 * property name seen by anything that maps fields or accessors by name.
	 */
	private String birhtDay;// 生日 --日

	private String bio;// 用户简介

	private String insider;// 是否是内部人员

	private String accessToken;
	
	private String dontViewHome;
	private String recommendFriend;
	private String findMe;
	/**
	 * fanCount is a string, so callers must parse it before any arithmetic.
	 */
	private String fanCount;//粉丝数量
	
	
	public String getFanCount() {
		return fanCount;
	}

	public void setFanCount(String fanCount) {
		this.fanCount = fanCount;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getBirhtDay() {
		return birhtDay;
	}

	public void setBirhtDay(String birhtDay) {
		this.birhtDay = birhtDay;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getInsider() {
		return insider;
	}

	public void setInsider(String insider) {
		this.insider = insider;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getFindMe() {
		return findMe;
	}

	public void setFindMe(String findMe) {
		this.findMe = findMe;
	}

	public String getRecommendFriend() {
		return recommendFriend;
	}

	public void setRecommendFriend(String recommendFriend) {
		this.recommendFriend = recommendFriend;
	}
	public String getDontViewHome() {
		return dontViewHome;
	}

	public void setDontViewHome(String dontViewHome) {
		this.dontViewHome = dontViewHome;
	}
}
