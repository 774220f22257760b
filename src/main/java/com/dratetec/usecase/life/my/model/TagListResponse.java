/*
 * Holds tag rows under results, each a TagList pairing a fid with a title, both as text.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Tags (categories) with their forum id.
 */
public class TagListResponse extends CommonBean {
    /**
     * Null until setResults is called; check before iterating.
     */
    private List<TagList> results;

    public List<TagList> getResults() {
        return results;
    }

    public void setResults(List<TagList> results) {
        this.results = results;
    }

    public static class TagList {
        /**
         * fid is text, so using it as a number needs a parse first.
         */
        private String fid;
        private String title;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
