/*
 * Holds a response whose data is one thread's details: image and icon addresses, text content,
 * title, the user's ids and names, a reply count and three state flags. Every field is kept as a
 * String, so the flags and the count are taken in and handed back as text, and each caller parses
 * or compares them itself.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class ThreadInfoResponse extends CommonBean {

    /**
     * A single object, not a list; null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String imageurl;
        private String iconurl;
        private String content;
        /**
         * favorited, fllowed and liked are Strings rather than booleans, so what they mean depends
         * on the text values a caller compares them against; nothing here checks them.
         */
        private String favorited;
        private String fllowed;
        private String liked;
        private String nick;
        /**
         * The reply count is text too; Integer.parseInt on it throws on null or on a value that is
         * not a number.
         */
        private String replucount;
        private String title;
        private String uid;
        private String username;

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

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

        public String getFllowed() {
            return fllowed;
        }

        public void setFllowed(String fllowed) {
            this.fllowed = fllowed;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getReplucount() {
            return replucount;
        }

        public void setReplucount(String replucount) {
            this.replucount = replucount;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
