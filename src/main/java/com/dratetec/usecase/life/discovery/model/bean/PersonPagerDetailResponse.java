/*
 * Carries a reply whose data is one DataBean, on top of whatever CommonBean holds. The DataBean is
 * a flat holder of thirteen String fields with plain getters and setters. There is no parsing, no
 * default and no check, so every field is null until set, and any value that stands for a count or
 * a flag arrives as text the caller must convert.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class PersonPagerDetailResponse extends CommonBean {
    /**
     * Single DataBean rather than a list; getData returns this reference as stored, null when the
     * reply was built without one.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat profile row. Unlike the rows of NectarRespone and PCommentListResponse, its picture
     * fields are spelled iconUrl and imageUrl with a capital U, so they are different field names
     * from iconurl there.
     */
    public static class DataBean {
        private String iconUrl;
        private String nick;
        private String credit;
        private String fans;
        private String bio;
        private String insider;
        private String bid;
        private String follow;
        private String username;
        private String bagid;
        private String nectarid;
        private String imageUrl;
        private String lived;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBagid() {
            return bagid;
        }

        public void setBagid(String bagid) {
            this.bagid = bagid;
        }

        public String getNectarid() {
            return nectarid;
        }

        public void setNectarid(String nectarid) {
            this.nectarid = nectarid;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Stores the value as given; an empty or null string is kept as is, with no check.
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLived() {
            return lived;
        }

        public void setLived(String lived) {
            this.lived = lived;
        }
    }
}
