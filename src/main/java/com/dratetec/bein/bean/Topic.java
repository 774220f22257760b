/*
 * Holds one topic item as plain strings for the lists and adapters: image and icon links, the
 * poster's nick, uid and insider value, groupName, title and subTitle, three counts, tid and hot.
 * Each setter stores its argument unchecked and each getter returns it, so a field reads null
 * until it is set.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class Topic implements Serializable {

	/**
	 * With only String fields, instances can go through Java serialization. The version id is
	 * derived from the class's shape, so adding or renaming a field makes copies written earlier
	 * unreadable.
	 */
	private String imageUrl;
	private String nick;
	private String groupName;
	private String insider;
	private String iconUrl;
	private String title;
	private String subTitle;
	/**
	 * watchCount, likeCount and replyCount stay text, so callers must parse them and guard for
	 * null or non-numeric values.
	 */
	private String watchCount;
	private String likeCount;
	private String replyCount;
	private String tid;
	/**
	 * hot is text and nothing here limits its values, so any test on it must cope with null and
	 * unexpected strings.
	 */
	private String hot;
	private String uid;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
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

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getWatchCount() {
		return watchCount;
	}

	public void setWatchCount(String watchCount) {
		this.watchCount = watchCount;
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

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
