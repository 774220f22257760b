/*
 * Holds one DataBean in data, on top of CommonBean. The bean has sixteen String fields plus a
 * businessRecommendList whose rows reuse CateHomeResponse's HotListBean unchanged. Every accessor
 * stores and returns values as given, so each field is null until set, and the list getter hands
 * back the stored list itself.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class RecommendInfoResponse extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bid;
        private String coverurl;
        /**
         * The list is null, not empty, until setBusinessRecommendList runs, so callers that
         * iterate it must check for null first.
         */
        private List<BusinessRecommendListBean> businessRecommendList;
        /**
         * biconurl and iconurl are distinct fields; filling one leaves the other null.
         */
        private String biconurl;
        private String bio;
        private String bname;
        private String content;
        /**
         * followed, fovorited and liked are Strings rather than booleans, so reading them as yes
         * or no is a string comparison done by the caller, and null means unset.
         */
        private String followed;
        private String fovorited;
        private String iconurl;
        /**
         * level is text, so ordering by it needs a parse: as plain strings, "10" sorts before "9".
         */
        private String level;
        private String liked;
        private String nick;
        private String reason;
        private String title;
        /**
         * uid, username and nick are kept apart; nothing here ties them together or checks that
         * they match.
         */
        private String uid;
        private String username;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public List<BusinessRecommendListBean> getBusinessRecommendList() {
            return businessRecommendList;
        }

        public void setBusinessRecommendList(List<BusinessRecommendListBean> businessRecommendList) {
            this.businessRecommendList = businessRecommendList;
        }

        public String getBiconurl() {
            return biconurl;
        }

        public void setBiconurl(String biconurl) {
            this.biconurl = biconurl;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFollowed() {
            return followed;
        }

        public void setFollowed(String followed) {
            this.followed = followed;
        }

        public String getFovorited() {
            return fovorited;
        }

        public void setFovorited(String fovorited) {
            this.fovorited = fovorited;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        /** One recommended business: the same row as CateHomeResponse's HotListBean. */
        public static class BusinessRecommendListBean extends CateHomeResponse.DataBean.BusinessListBean.HotListBean {
        }
    }
}
