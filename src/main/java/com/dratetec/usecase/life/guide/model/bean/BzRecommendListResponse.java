/*
 * Holds a response that extends CommonBean with a results list of BzRecommendList entries, each
 * pairing a bid and tid with a title and imageUrl, all Strings.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class BzRecommendListResponse extends CommonBean {

    /**
     * Null until set; the getter hands back the stored list itself, so sorting or filtering it in
     * place changes this response.
     */
    private List<BzRecommendList> results;

    public List<BzRecommendList> getResults() {
        return results;
    }

    public void setResults(List<BzRecommendList> results) {
        this.results = results;
    }

    /**
     * The four fields are independent: setting bid says nothing about tid, and any of them may
     * stay null.
     */
    public static class BzRecommendList {
        private String bid;
        private String imageUrl;
        private String tid;
        private String title;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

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
    }
}
