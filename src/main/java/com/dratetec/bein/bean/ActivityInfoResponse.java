/*
 * Holds the detail of one activity as flat strings on top of the result code inherited from
 * CommonBean: image and icon links, the poster's nick and uid, a title, a lowest price, an insider
 * value and the body content, each behind a plain getter and setter with no checks.
 */
package com.dratetec.bein.bean;

/**
 * Answer of the old ActivityInfo request, filled by fastjson from the keys of the same names.
 */
public class ActivityInfoResponse extends CommonBean {

	private String imageUrl;
	private String iconUrl;
	private String nick;
	private String uid;
	private String title;
	/**
	 * Kept as text, so no rounding or number format is applied here; a reader that needs
	 * arithmetic must parse it and handle a null or non-numeric value itself.
	 */
	private String minPrice;
	private String insider;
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

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getInsider() {
		return insider;
	}

	public void setInsider(String insider) {
		this.insider = insider;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
