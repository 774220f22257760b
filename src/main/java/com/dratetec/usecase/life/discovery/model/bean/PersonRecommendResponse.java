/*
 * Carries a list of recommendation rows on top of CommonBean. Each row bundles display text
 * (title, nick, reason), a cover address, several ids and three state flags, all as String.
 * Nothing here parses or checks a value, so each field stays null until set and holds whatever
 * text it was given.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class PersonRecommendResponse extends CommonBean {
    /**
     * setData keeps the caller's list object rather than a copy, so later changes to that list
     * show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String coverurl;
        private String title;
        /**
         * favorited, liked and voted are text, not boolean: test them by string comparison, and
         * expect null when a row never set them.
         */
        private String favorited;
        private String nick;
        /**
         * tid, aid, lineid and bid are kept as opaque text; none is converted to a number here, so
         * leading zeros or non-digits survive unchanged.
         */
        private String tid;
        private String reason;
        /**
         * type is free text; no set of allowed values is enforced here.
         */
        private String type;
        private String liked;
        private String aid;
        private String lineid;
        private String bid;
        private String voted;

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFavorited() {
            return favorited;
        }

        public void setFavorited(String favorited) {
            this.favorited = favorited;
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getLineid() {
            return lineid;
        }

        public void setLineid(String lineid) {
            this.lineid = lineid;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getVoted() {
            return voted;
        }

        public void setVoted(String voted) {
            this.voted = voted;
        }
    }
}
