/*
 * Flat holder of eight String fields on top of CommonBean, a smaller set than
 * InfoActivityResponse's, with no gid, title, menu or price fields. The accessors only store and
 * return values, so unset fields read as null.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class InfoThreadResponse extends CommonBean {

    private String comment;
    private String dateline;
    private String iconUrl;
    /**
     * likeCount and replyCount stay as text; a caller that shows or adds to them parses first and
     * must handle null and non-numeric text itself.
     */
    private String likeCount;
    private String nick;
    private String replyCount;
    private String tag;
    private String tid;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
