/*
 * Flat holder of twenty-one String fields set directly on the response, on top of CommonBean, with
 * no lists or nested types. Each field has one getter and one setter that store and return the
 * value unchanged. Every field is therefore null until set, and nothing is validated or converted.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class InfoRecommendResponse extends CommonBean {

    private String address;
    private String advise;
    private String bid;
    private String comment;
    private String dateline;
    /**
     * fromTime and dateline are both plain text with no time parsing; comparing or sorting them as
     * times needs a parse by the caller.
     */
    private String fromTime;
    private String gid;
    private String iconUrl;
    /**
     * imageUrl and iconUrl are separate fields; setting one never fills the other.
     */
    private String imageUrl;
    private String insider;
    private String likeCount;
    private String menuName;
    private String menuPics;
    private String nick;
    /**
     * price is text only; no currency, rounding or sign check happens here.
     */
    private String price;
    /**
     * remain is a String, so any number in it must be parsed by the caller, and null stands for
     * not set rather than zero.
     */
    private String remain;
    private String replyCount;
    private String shopName;
    private String tag;
    private String tid;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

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

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInsider() {
        return insider;
    }

    public void setInsider(String insider) {
        this.insider = insider;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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
}
