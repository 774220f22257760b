/*
 * Models a list of replies, each with ids, author uid, text, dateline, avatar URL, like state and
 * count, and two nicknames. RecommendCommentSubAdapter base64-decodes nick and comment before
 * showing them. It parses dateline as a long only when it is non-empty.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Replies under one comment of a recommendation.
 */
public class CommentResponse extends CommonBean {
    /**
     * Null until set. An adapter in this package given a null list shows no rows, since getCount
     * returns 0.
     */
    private List<Comment> results;

    public List<Comment> getResults() {
        return results;
    }

    public void setResults(List<Comment> results) {
        this.results = results;
    }

    public static class Comment {
        private String id;
        private String uid;
        /**
         * The reply text is held encoded. RecommendCommentSubAdapter passes it through
         * UserUtils.base64Decode before display.
         */
        private String comment;
        /**
         * Numeric text or empty. The reply adapter skips parsing when it is empty and otherwise
         * calls Long.parseLong, which throws on any other text.
         */
        private String dateline;
        private String iconUrl;
        /**
         * The liked and likeCount fields are strings, so a count must be parsed before it can be
         * incremented.
         */
        private String liked;
        private String likeCount;
        private String nick;
        /**
         * The pnick field is kept next to nick, but the reply adapter decodes and shows only nick.
         */
        private String pnick;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPnick() {
            return pnick;
        }

        public void setPnick(String pnick) {
            this.pnick = pnick;
        }
    }
}
