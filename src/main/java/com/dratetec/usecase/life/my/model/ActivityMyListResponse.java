/*
 * Models a list of activities with display data (nickname, image and icon URLs, title, address,
 * time), two counts, and two flags, isTop and isDisplay. Every value is a String, counts and flags
 * included, so code that compares or computes with them must parse or string-compare first. Each
 * ActivityMyList is Serializable, so a row can be handed to another screen in an Intent.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Activities of a group I manage (置顶 / 禁止显示 flags).
 */
public class ActivityMyListResponse extends CommonBean {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<ActivityMyList> results;

    public List<ActivityMyList> getResults() {
        return results;
    }

    public void setResults(List<ActivityMyList> results) {
        this.results = results;
    }

    public static class ActivityMyList implements Serializable {
        private String tid;
        private String nick;
        private String imageUrl;
        private String iconUrl;
        private String insider;
        private String title;
        private String address;
        /**
         * The time is kept as the raw string. Formatting is left to the code that shows it.
         */
        private String time;
        /**
         * Counts arrive as text. For example, a likeCount of 12 needs Integer.parseInt before it
         * can be raised to 13, and a null or empty value makes that parse throw.
         */
        private String likeCount;
        private String watchCount;
        /**
         * The two flags are Strings rather than booleans, so any check on them is a string
         * comparison, and null is a possible third state.
         */
        private String isTop;
        private String isDisplay;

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(String isDisplay) {
            this.isDisplay = isDisplay;
        }
    }
}
