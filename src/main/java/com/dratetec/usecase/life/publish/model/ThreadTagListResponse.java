package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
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

    public static class ThreadTagList implements Serializable {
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
