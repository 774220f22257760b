/*
 * Flat holder of eighteen String fields plus two lists, on top of CommonBean, each with a plain
 * getter and setter. The element types of both lists come from BzActivityListResponse and
 * BzRecommendListResponse, so a change to those nested classes changes what this response carries.
 * No field is parsed, copied or checked: Strings and lists alike are null until set, and the
 * getters return the stored reference.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class InfoBussinessResponse extends CommonBean {

    /**
     * The element type is borrowed from BzActivityListResponse rather than declared here, so both
     * responses share one row shape.
     */
    private List<BzActivityListResponse.BzActivityList> activityList;
    private String bid;
    private String comment;
    private String dateline;
    private String gid;
    private String iconUrl;
    private String likeCount;
    private String menuName;
    private String menuPics;
    /**
     * minPrice and price are plain text with no numeric check; any comparison or arithmetic on
     * them needs a parse by the caller.
     */
    private String minPrice;
    private String nick;
    /**
     * operationPeriod is one free-form String; any structure inside it is left to callers to read.
     */
    private String operationPeriod;
    private String price;
    private String prompt;
    /**
     * The element type is taken from BzRecommendListResponse, so edits to that nested class change
     * these rows as well.
     */
    private List<BzRecommendListResponse.BzRecommendList> recommendList;
    private String replyCount;
    private String service;
    private String tag;
    private String tid;
    private String title;

    /**
     * Returns the list reference itself, so a caller that adds or removes rows also changes this
     * response; callers must expect null, not an empty list, when nothing was set.
     */
    public List<BzActivityListResponse.BzActivityList> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<BzActivityListResponse.BzActivityList> activityList) {
        this.activityList = activityList;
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

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOperationPeriod() {
        return operationPeriod;
    }

    public void setOperationPeriod(String operationPeriod) {
        this.operationPeriod = operationPeriod;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public List<BzRecommendListResponse.BzRecommendList> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<BzRecommendListResponse.BzRecommendList> recommendList) {
        this.recommendList = recommendList;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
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
