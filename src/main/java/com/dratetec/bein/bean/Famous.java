/*
 * Describes one person entry as seven plain String properties: icon and image links, nick, uid,
 * fanCount and two further text values, insider and friend. There is no logic beyond getting and
 * setting them.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class Famous implements Serializable {

	private String iconUrl;
	private String imageUrl;
	private String insider;
	private String nick;
	/**
	 * Text, so an empty or non-numeric value passes through untouched; Integer.parseInt on it
	 * would throw NumberFormatException, so guard the parse.
	 */
	private String fanCount;
	private String uid;
	private String friend;

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getInsider() {
		return insider;
	}

	public void setInsider(String insider) {
		this.insider = insider;
	}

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

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getFriend() {
		return friend;
	}

	public void setFriend(String friend) {
		this.friend = friend;
	}
}
