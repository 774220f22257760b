/*
 * Holds a page of topic rows under results; each TopicMyList stores only text, including the
 * counts and the hot, isTop and isDisplay flags, so every comparison is on strings and any field
 * may be null.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Topics of a group I manage (置顶 / 禁止显示 flags).
 */
public class TopicMyListResponse extends CommonBean {
    /**
     * Null until setResults is called; check before iterating.
     */
    private List<TopicMyList> results;

    public List<TopicMyList> getResults() {
        return results;
    }

    public void setResults(List<TopicMyList> results) {
        this.results = results;
    }

    /**
     * One topic row. ThreadFavorListResponse.ThreadFavorList extends this class without adding
     * anything, so a change to these fields changes those rows as well.
     */
    public static class TopicMyList {
        private String tid;
        /**
         * imageUrl and iconUrl are separate addresses, and the class never substitutes one for the
         * other when one is null.
         */
        private String imageUrl;
        private String iconUrl;
        private String nick;
        private String title;
        /**
         * subTitle sits beside title with no link between them; setting one never fills the other.
         */
        private String subTitle;
        /**
         * watchCount, replyCount and likeCount are counts held as text; sums or ordering need a
         * parse, since raw string order puts "10" before "9".
         */
        private String watchCount;
        private String replyCount;
        private String likeCount;
        private String insider;
        /**
         * hot, isTop and isDisplay are text rather than boolean; a test must compare strings, and
         * calling equals on a null value throws.
         */
        private String hot;
        private String isTop;
        private String isDisplay;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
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
