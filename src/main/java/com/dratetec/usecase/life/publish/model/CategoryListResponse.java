/*
 * Holds the server's list of recommendation categories, each an id (fid) and a title; CommonBean
 * supplies the result flag and the message.
 */
package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Recommendation categories.
 */
public class CategoryListResponse extends CommonBean {
    private List<CategoryList> results;

    /**
     * Null until set, because the field has no initial list.
     */
    public List<CategoryList> getResults() {
        return results;
    }

    public void setResults(List<CategoryList> results) {
        this.results = results;
    }

    /**
     * One category; it is Serializable so it can travel in an Intent or Bundle, and
     * ThreadTagListResponse's rows reuse it by extending it.
     */
    public static class CategoryList implements Serializable {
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
