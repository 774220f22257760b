/*
 * Carries one thread's detail as strings on top of CommonBean's fields: title, content and image
 * link, the poster's uid, nick, icon link and insider value, and the group's name and link.
 */
package com.dratetec.bein.bean;

/**
 * Answer of the old ThreadInfo request, filled by fastjson from the keys of the same names.
 */
public class ThreadInfoResponse extends CommonBean {

	private String imageUrl;
	private String iconUrl;
	private String nick;
	private String groupUrl;
	private String groupName;
	/**
	 * insider is text, not a boolean, so callers compare or parse it themselves. Like every field
	 * here, it reads null when its key is absent from the answer.
	 */
	private String insider;
	private String title;
	private String uid;
	/**
	 * content is kept as one string, exactly as received, with no length or format check.
	 */
	private String content;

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

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getGroupUrl() {
		return groupUrl;
	}

	public void setGroupUrl(String groupUrl) {
		this.groupUrl = groupUrl;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
