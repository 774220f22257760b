/*
 * Holds a response that extends CommonBean whose results list carries BzActivityList entries.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class BzActivityListResponse extends CommonBean {

    private List<BzActivityList> results;

    public List<BzActivityList> getResults() {
        return results;
    }

    public void setResults(List<BzActivityList> results) {
        this.results = results;
    }

    /**
     * Each entry holds only a tid String, null until setTid is called, so a list of these is in
     * effect a list of tid values.
     */
    public static class BzActivityList {
        private String tid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
