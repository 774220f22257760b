/*
 * Flat holder of fifteen String fields set directly on the response, on top of CommonBean, with no
 * nested data object of the kind the sibling list responses use. Each field has one getter and one
 * setter and nothing more: no parsing, defaults or checks, so every value is null until it is set.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class InfoActivityResponse extends CommonBean {

    private String comment;
    /**
     * dateline is kept as raw text with no date parsing; its format is whatever the setter was
     * given.
     */
    private String dateline;
    private String gid;
    private String iconUrl;
    /**
     * likeCount and replyCount are text, not numbers, so incrementing or comparing them means the
     * caller parses first and copes with null or non-numeric values.
     */
    private String likeCount;
    private String menuName;
    private String menuPics;
    private String nick;
    private String replyCount;
    private String tag;
    private String tid;
    private String title;
    /**
     * minPrice and price are two independent Strings; nothing here keeps one at or below the
     * other, and a value such as "9.90" is stored only as text.
     */
    private String minPrice;
    private String price;
    private String bid;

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

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuPics() {
        return menuPics;
    }

    public void setMenuPics(String menuPics) {
        this.menuPics = menuPics;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
