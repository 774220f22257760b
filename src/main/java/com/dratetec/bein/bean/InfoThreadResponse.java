/*
 * Holds the eight string fields that every Info row here starts with: tag, icon link, tid, nick,
 * dateline, comment and the like and reply counts, and nothing more. The activity, recommend and
 * business rows repeat these same names rather than extending this class.
 */
package com.dratetec.bein.bean;

/**
 * Row model built by the screens from the old answers; fields as the callers read them.
 */
public class InfoThreadResponse extends CommonBean {

	private String tag;
	private String iconUrl;
	private String tid;
	private String nick;
	private String dateline;
	private String comment;
	/**
	 * likeCount and replyCount are text, so callers must parse them before any arithmetic and
	 * handle null.
	 */
	private String likeCount;
	private String replyCount;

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
}
