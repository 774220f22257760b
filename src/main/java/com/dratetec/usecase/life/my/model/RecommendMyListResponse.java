/*
 * Holds a page of recommendation rows under results, unlike the data field that OrderResponse
 * uses. Each RecommendMyList stores plain text only, including the two flags isTop and isDisplay,
 * so callers compare strings rather than test booleans.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Recommendations of a group I manage (置顶 / 禁止显示 flags).
 */
public class RecommendMyListResponse extends CommonBean {
    /**
     * Null until setResults is called; readers need a null check before iterating.
     */
    private List<RecommendMyList> results;

    public List<RecommendMyList> getResults() {
        return results;
    }

    public void setResults(List<RecommendMyList> results) {
        this.results = results;
    }

    /**
     * One row. RecommendFavorListResponse.RecommendFavorList extends this class without adding
     * anything, so a field added, renamed or removed here changes those rows as well.
     */
    public static class RecommendMyList {
        private String tid;
        private String imageUrl;
        private String iconUrl;
        private String title;
        /**
         * sellCount, watchCount and likeCount are counts held as text; arithmetic or sorting by
         * them needs a parse, since sorting the raw strings puts "10" before "9".
         */
        private String sellCount;
        /**
         * bussinessName keeps that spelling in the field and in both accessors, so code that reads
         * or writes it must use the same spelling.
         */
        private String bussinessName;
        private String groupName;
        private String intro;
        private String watchCount;
        private String likeCount;
        private String nick;
        private String insider;
        /**
         * isTop and isDisplay are text, not boolean; any check must compare against the exact
         * string expected, and calling equals on a null value throws.
         */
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSellCount() {
            return sellCount;
        }

        public void setSellCount(String sellCount) {
            this.sellCount = sellCount;
        }

        public String getBussinessName() {
            return bussinessName;
        }

        public void setBussinessName(String bussinessName) {
            this.bussinessName = bussinessName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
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

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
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
