/*
 * Holds one event entry with no base class: group id, icon and image URLs, an insider value,
 * intro, author nick, tid, title and watch count, all as Strings with plain getters and setters.
 */
package com.dratetec.usecase.life.guide.model.bean;

public class Activity {

    private String groupId;
    private String iconUrl;
    private String imageUrl;
    /**
     * Kept as text, so any yes or no reading of it is a string comparison.
     */
    private String insider;
    private String intro;
    private String nick;
    /**
     * The tid is the id that the recommendation detail screen is opened with.
     */
    private String tid;
    private String title;
    /**
     * A String, so it must be parsed before any arithmetic, and it can be shown as-is.
     */
    private String watchCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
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

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }
}
