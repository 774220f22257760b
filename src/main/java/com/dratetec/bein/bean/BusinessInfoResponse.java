/*
 * Holds the detail of one business on top of CommonBean's result code: twelve String fields and
 * two string lists, box and parking, each with a plain getter and setter. Nothing is validated or
 * converted, and any field whose setter is never called stays null.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old BussinessInfo request, filled by fastjson from the keys of the same names.
 */
public class BusinessInfoResponse extends CommonBean {

	private String content;
	private String bid;
	private String tid;
	private String imageUrl;
	private String uid;
	private String name;
	/**
	 * Kept as text, so leading zeros and any plus sign or separators survive; turning it into a
	 * number would lose them, for example 0755 would become 755.
	 */
	private String phoneNumber;
	private String iconUrl;
	private String nick;
	private String address;
	private String insider;
	private String title;
	/**
	 * The setter stores the caller's list reference, and the getter hands back that same list, so
	 * adding to the returned list changes this object. Either list is null until its setter runs,
	 * so check before iterating.
	 */
	private ArrayList<String> box;
	private ArrayList<String> parking;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public ArrayList<String> getBox() {
		return box;
	}

	public void setBox(ArrayList<String> box) {
		this.box = box;
	}

	public ArrayList<String> getParking() {
		return parking;
	}

	public void setParking(ArrayList<String> parking) {
		this.parking = parking;
	}
}
