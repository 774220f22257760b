/*
 * Extends CommonBean with one event's details. These are its content, title and author nick and
 * uid, its icon and image URLs, and the user's state flags for favorited, followed, joined and
 * liked. They also include the event's coordinates, a minimum price, and recommended menu and
 * picture fields. Every field is a String, so flags, coordinates and the price all need parsing or
 * string comparison before logic uses them.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class ActivityInfoResponse extends CommonBean {

    private String content;
    /**
     * The four state flags, favorited, followed, joined and liked, are all text, so toggling one
     * in the UI means setting the matching string back.
     */
    private String favorited;
    private String followed;
    private String iconUrl;
    private String imageUrl;
    private String insider;
    private String joined;
    /**
     * Latitude and longitude are separate Strings and are declared apart, so a caller must parse
     * each and pair them by name.
     */
    private String latitude;
    private String liked;
    private String longitude;
    /**
     * Text rather than a number, so parse it before any price comparison.
     */
    private String minPrice;
    private String nick;
    /**
     * A single String, not a list. Any splitting into several menu items is left to the caller.
     */
    private String recommendMenu;
    /**
     * Also one String even though the name is plural, so several pictures would have to be packed
     * into this one value.
     */
    private String recommendPics;
    private String title;
    private String uid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFavorited() {
        return favorited;
    }

    public void setFavorited(String favorited) {
        this.favorited = favorited;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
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

    public String getJoined() {
        return joined;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public String getRecommendMenu() {
        return recommendMenu;
    }

    public void setRecommendMenu(String recommendMenu) {
        this.recommendMenu = recommendMenu;
    }

    public String getRecommendPics() {
        return recommendPics;
    }

    public void setRecommendPics(String recommendPics) {
        this.recommendPics = recommendPics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
