/*
 * Gathers, as strings, one business row for a screen: the shared tag, icon, tid, nick, dateline,
 * comment and count fields, plus title, subTitle, shopName, an image link, a price pair, the gid
 * and bid values and a type. Unlike InfoActivityResponse it has no menuName. Of the four Info
 * rows, it is the only one with imageUrl, subTitle and type.
 */
package com.dratetec.bein.bean;

/**
 * Row model built by the screens from the old answers; fields as the callers read them.
 */
public class InfoBussinessResponse extends CommonBean {

	private String tag;
	private String iconUrl;
	private String nick;
	private String dateline;
	private String comment;
	/**
	 * The like and reply counts are kept as text, so callers parse them and must guard for null.
	 */
	private String likeCount;
	private String replyCount;
	private String gid;
	private String title;
	/**
	 * price and minPrice are stored independently as text, with no ordering or numeric check
	 * between them.
	 */
	private String price;
	private String minPrice;
	private String bid;
	private String shopName;
	private String imageUrl;
	private String subTitle;
	private String tid;
	/**
	 * type is free text and no set of allowed values is enforced here, so a caller that branches
	 * on it must handle unknown strings and null.
	 */
	private String type;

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
