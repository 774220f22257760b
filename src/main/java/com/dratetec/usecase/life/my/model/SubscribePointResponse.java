/*
 * Holds one DataBean in data rather than a list, with four text flags: one for all tabs and one
 * each for activities, posts and recommendations.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

/**
 * Answer of the subscribe red-dot request: which subscription tabs have news.
 */
public class SubscribePointResponse extends CommonBean {
    /**
     * Null until setData is called, so reading a flag needs a check on data first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The four flags are strings, not booleans; a check must compare text, and nothing here
         * keeps hasPointAll in step with the other three.
         */
        private String hasPointAll;
        private String hasPointWithActivity;
        private String hasPointWithPost;
        private String hasPointWithRecommend;

        public String getHasPointAll() {
            return hasPointAll;
        }

        public void setHasPointAll(String hasPointAll) {
            this.hasPointAll = hasPointAll;
        }

        public String getHasPointWithActivity() {
            return hasPointWithActivity;
        }

        public void setHasPointWithActivity(String hasPointWithActivity) {
            this.hasPointWithActivity = hasPointWithActivity;
        }

        public String getHasPointWithPost() {
            return hasPointWithPost;
        }

        public void setHasPointWithPost(String hasPointWithPost) {
            this.hasPointWithPost = hasPointWithPost;
        }

        public String getHasPointWithRecommend() {
            return hasPointWithRecommend;
        }

        public void setHasPointWithRecommend(String hasPointWithRecommend) {
            this.hasPointWithRecommend = hasPointWithRecommend;
        }
    }
}
