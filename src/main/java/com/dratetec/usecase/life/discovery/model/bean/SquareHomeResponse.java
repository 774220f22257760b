/*
 * Carries a list of sections on top of CommonBean; each section has a title, subtitle and tagid
 * plus two lists of people built from two row types. OrderByFansCountBean and OrderByRegTimeBean
 * share iconurl, nick, bio, followed, username and uid, and only OrderByRegTimeBean adds fancount.
 * Nothing here sorts, filters or removes duplicates, so the order and content of each list are
 * exactly what was set.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class SquareHomeResponse extends CommonBean {
    /**
     * Null until setData runs, and each section's inner lists can be null too, so reaching
     * getData().get(0).getOrderByFansCount() needs a check at each level.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String subtitle;
        /**
         * The two people lists use different row classes, so a row from one cannot be added to the
         * other without copying fields by hand.
         */
        private List<OrderByFansCountBean> orderByFansCount;
        private List<OrderByRegTimeBean> orderByRegTime;
        /**
         * tagid is text, the same field name SquareTagResponse rows use; it is not checked or
         * converted here.
         */
        private String tagid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public List<OrderByFansCountBean> getOrderByFansCount() {
            return orderByFansCount;
        }

        public void setOrderByFansCount(List<OrderByFansCountBean> orderByFansCount) {
            this.orderByFansCount = orderByFansCount;
        }

        public List<OrderByRegTimeBean> getOrderByRegTime() {
            return orderByRegTime;
        }

        public void setOrderByRegTime(List<OrderByRegTimeBean> orderByRegTime) {
            this.orderByRegTime = orderByRegTime;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        /**
         * A person row without a fan count; followed is text, so a follow state is read by string
         * comparison, not as a boolean.
         */
        public static class OrderByFansCountBean {
            private String iconurl;
            private String nick;
            private String bio;
            private String followed;
            /**
             * username and uid are separate fields; neither is derived from the other here.
             */
            private String username;
            private String uid;

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getBio() {
                return bio;
            }

            public void setBio(String bio) {
                this.bio = bio;
            }

            public String getFollowed() {
                return followed;
            }

            public void setFollowed(String followed) {
                this.followed = followed;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
        /**
         * A person row that also carries fancount as text; parse before comparing, since "120"
         * beats "95" numerically but sorts before it as a string because "1" comes before "9".
         */
        public static class OrderByRegTimeBean {
            private String iconurl;
            private String nick;
            private String fancount;
            private String followed;
            private String username;
            private String uid;
            private String bio;

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getFancount() {
                return fancount;
            }

            public void setFancount(String fancount) {
                this.fancount = fancount;
            }

            public String getFollowed() {
                return followed;
            }

            public void setFollowed(String followed) {
                this.followed = followed;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getBio() {
                return bio;
            }

            public void setBio(String bio) {
                this.bio = bio;
            }
        }
    }
}
