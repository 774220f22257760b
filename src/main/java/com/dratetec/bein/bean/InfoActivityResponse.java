/*
 * Collects, as strings, what a screen needs to show one activity row: the poster's nick and icon
 * link, the post's tag, title, comment and dateline, its like and reply counts, and the menu, gid,
 * bid and price fields. InfoThreadResponse holds exactly the first eight of these fields, and the
 * recommend and business rows repeat them. The four classes share no type beyond CommonBean, so
 * each must be filled on its own, field by field.
 */
package com.dratetec.bein.bean;

/**
 * Row model built by the screens from the old answers; fields as the callers read them.
 */
public class InfoActivityResponse extends CommonBean {

	private String tag;
	private String iconUrl;
	private String tid;
	private String nick;
	/**
	 * dateline is stored exactly as given, with no parsing or format check.
	 */
	private String dateline;
	private String comment;
	/**
	 * likeCount and replyCount are text, so any sum or comparison needs a parse that copes with
	 * null.
	 */
	private String likeCount;
	private String replyCount;
	private String menuName;
	private String gid;
	private String title;
	private String bid;
	/**
	 * minPrice and price are two separate strings. Nothing here keeps one at or below the other or
	 * checks that either is numeric.
	 */
	private String minPrice;
	private String price;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	public String getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(String replyCount) {
		this.replyCount = replyCount;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
