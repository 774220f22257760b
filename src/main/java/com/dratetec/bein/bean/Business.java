/*
 * Carries one business entry as sixteen String fields, each with a plain getter and setter and no
 * logic between them. Ids, counts and display text all stay as text; nothing here checks or
 * converts them, so a field whose setter is never called reads back as null. Because every field
 * is a String, default Java serialization covers the whole state of the object.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class Business implements Serializable {

	private String imageUrl;
	private String iconUrl;
	private String coupon;
	private String arrivalPay;
	private String goods;
	/**
	 * sellCount, reserveCount and watchCount are strings, so sorting them as they are compares
	 * characters: "9" sorts after "10". Parse them to numbers first to compare by value.
	 */
	private String sellCount;
	private String reserveCount;
	private String watchCount;
	private String nick;
	private String insider;
	private String title;
	private String intro;
	private String tid;
	private String bid;
	private String groupName;
	/**
	 * The spelling bussinessName is shared by the field, the getter and the setter; renaming one
	 * without the others splits them into different bean properties.
	 */
	private String bussinessName;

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

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public String getArrivalPay() {
		return arrivalPay;
	}

	public void setArrivalPay(String arrivalPay) {
		this.arrivalPay = arrivalPay;
	}

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public String getSellCount() {
		return sellCount;
	}

	public void setSellCount(String sellCount) {
		this.sellCount = sellCount;
	}

	public String getReserveCount() {
		return reserveCount;
	}

	public void setReserveCount(String reserveCount) {
		this.reserveCount = reserveCount;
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

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getBussinessName() {
		return bussinessName;
	}

	public void setBussinessName(String bussinessName) {
		this.bussinessName = bussinessName;
	}
}
