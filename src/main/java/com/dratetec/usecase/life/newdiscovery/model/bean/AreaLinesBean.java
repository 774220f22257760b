/*
 * Holds the parsed reply of a route-detail request as plain fields with getters and setters and no
 * logic of its own. The outer bean adds one DataBean to the result flag it inherits from
 * CommonBean. That DataBean nests two lists: one row per stop and one row per comment. Every
 * value, including the flags and the coordinates, is kept as a String, so callers parse or compare
 * the text themselves. A field that is never set stays null.
 */
package com.dratetec.usecase.life.newdiscovery.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * A route's detail (tour/lineInfo): its author, its stops and its comments.
 */
public class AreaLinesBean extends CommonBean {
    /**
     * The route itself. It is null until setData is called, so BusinessDistrictMapActivity checks
     * it before reading the stops.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One route: its id, title, content and cover, then a profile block (uid, username, nick,
     * iconurl, bio), three flags, and the two nested lists.
     */
    public static class DataBean {
        private String tid;
        private String title;
        private String content;
        private String coverUrl;
        private String uid;
        private String username;
        private String nick;
        private String iconurl;
        private String bio;
        /**
         * followed, favorited and liked are Strings rather than booleans, so any test on them has
         * to compare text, not read a true or false value.
         */
        private String followed;
        private String favorited;
        private String liked;
        /**
         * The stops in the order the list holds them. BusinessDistrictMapActivity copies them in
         * that order and pairs each name with its coordinates by index, so this order is the order
         * shown.
         */
        private List<BusinessMsgBean> businessMsg;
        /**
         * Comments on the route, one CommentListBean per comment. The field stays null if the
         * reply never sets it.
         */
        private List<CommentListBean> commentList;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

        public String getFavorited() {
            return favorited;
        }

        public void setFavorited(String favorited) {
            this.favorited = favorited;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public List<BusinessMsgBean> getBusinessMsg() {
            return businessMsg;
        }

        public void setBusinessMsg(List<BusinessMsgBean> businessMsg) {
            this.businessMsg = businessMsg;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One stop on the route: the shop's bid and bname, a uid, a level, a cover, a reason text
         * and a position.
         */
        public static class BusinessMsgBean {
            private String bid;
            private String bname;
            private String uid;
            private String level;
            private String coverUrl;
            private String reason;
            /**
             * Coordinates are kept as text. BusinessDistrictMapActivity copies them unparsed into
             * NavigationActivity's extras, latitude first, and that screen joins them into a geo:
             * link as they stand.
             */
            private String longitude;
            private String latitude;

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getBname() {
                return bname;
            }

            public void setBname(String bname) {
                this.bname = bname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

        }

        /**
         * One comment: the commenter's nick and iconUrl, the comment text and a dateline. The
         * dateline is a String whose format the bean never checks. Note that iconUrl here is
         * camel-cased, unlike iconurl in DataBean, so the two keys are spelled differently.
         */
        public static class CommentListBean {
            private String nick;
            private String iconUrl;
            private String comment;
            private String dateline;

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

        }
    }
}
