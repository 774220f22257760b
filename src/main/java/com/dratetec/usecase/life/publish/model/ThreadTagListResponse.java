package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Topic categories (thread/threadCateList); titles come Base64-encoded.
 */
public class ThreadTagListResponse extends CommonBean {
    private List<ThreadTagList> results;

    public List<ThreadTagList> getResults() {
        return results;
    }

    public void setResults(List<ThreadTagList> results) {
        this.results = results;
    }

    /** One topic category (fid, title): the same row as CategoryListResponse's. */
    public static class ThreadTagList extends CategoryListResponse.CategoryList {
    }
}
