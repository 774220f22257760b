/*
 * Carries a list of topic rows on top of CommonBean; each row joins an author's nick and icon with
 * the topic's image, title, subtitle and tid, three counts, and several flags and labels, fifteen
 * fields in all, each stored as String. No field is derived from another here, so the counts and
 * the liked and favorited flags stay exactly as set, consistent or not.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class TopicMyListResponse extends CommonBean {
    /**
     * Null until setData is called; the list given is stored as the same object, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nick;
        private String iconurl;
        /**
         * insider is text, not boolean; test it by string comparison and expect null when unset.
         */
        private String insider;
        private String imageurl;
        private String title;
        /**
         * likecount, favorcount and watchcount are text: to add one to likecount "7", parse it and
         * write back String.valueOf(7 + 1), which is "8"; nothing here keeps a count in step with
         * liked.
         */
        private String likecount;
        private String favorcount;
        private String watchcount;
        private String tid;
        private String reason;
        /**
         * The Str suffix is part of the property name, so the accessors are getTypeidStr and
         * setTypeidStr.
         */
        private String typeidStr;
        /**
         * status is free text; no allowed values are enforced here.
         */
        private String status;
        private String liked;
        private String subtitle;
        private String favorited;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getFavorcount() {
            return favorcount;
        }

        public void setFavorcount(String favorcount) {
            this.favorcount = favorcount;
        }

        public String getWatchcount() {
            return watchcount;
        }

        public void setWatchcount(String watchcount) {
            this.watchcount = watchcount;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTypeidStr() {
            return typeidStr;
        }

        public void setTypeidStr(String typeidStr) {
            this.typeidStr = typeidStr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getFavorited() {
            return favorited;
        }

        public void setFavorited(String favorited) {
            this.favorited = favorited;
        }
    }
}
