/*
 * Holds the subscribed recommendation rows under data; each DataBean stores ten text fields and
 * nothing else, so every value, numbers included, reaches callers as a string or null.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Subscribed recommendations.
 */
public class SubRecommendResponse extends CommonBean {
    /**
     * Null until setData is called; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One subscribed row. Unlike Recommend1Rsp.DataBean it has no checked or show flag, so
     * selection state cannot be kept on these rows.
     */
    public static class DataBean {
        private String tid;
        private String bid;
        private String address;
        private String bio;
        /**
         * iconurl and imageurl are two separate image addresses; the class never falls back from
         * one to the other, so a null in either stays null.
         */
        private String iconurl;
        private String imageurl;
        private String insider;
        /**
         * level is text; comparing or ranking levels needs a parse first, and a null or empty
         * value would make that parse throw.
         */
        private String level;
        private String nick;
        private String title;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
