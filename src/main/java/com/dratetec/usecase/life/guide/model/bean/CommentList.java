/*
 * Holds one comment as twelve String fields with getters and setters, and implements Serializable
 * so a whole comment can be serialized in one piece. It does not extend CommonBean, unlike the
 * response classes around it, so it carries only the fields shown.
 */
package com.dratetec.usecase.life.guide.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * removing a field changes it and breaks reading older serialized forms.
 */
public class CommentList implements Serializable {

    private String comment;
    private String dateline;
    private String iconUrl;
    private String id;
    /**
     * likeCount and replyCount are Strings, so incrementing one means parsing, adding and writing
     * the text back, e.g. "4" becomes 4, then 5, then "5".
     */
    private String likeCount;
    private String nick;
    private String pnick;
    private String replyCount;
    private String rpid;
    private String tag;
    private String tid;
    private String uid;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPnick() {
        return pnick;
    }

    public void setPnick(String pnick) {
        this.pnick = pnick;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getRpid() {
        return rpid;
    }

    public void setRpid(String rpid) {
        this.rpid = rpid;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
