/*
 * Extends CommonBean with a list of tags, each a tagid and tagname pair, both kept as strings.
 */
package com.dratetec.usecase.life.guide.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class MenuTagListResponse extends CommonBean {

    /**
     * The list sits under "results" rather than the "data" name used by the coupon and map
     * responses.
     */
    private List<MenuTagList> results;

    public List<MenuTagList> getResults() {
        return results;
    }

    public void setResults(List<MenuTagList> results) {
        this.results = results;
    }

    public static class MenuTagList {
        /**
         * A String, so ids compare by text and "07" and "7" are different values.
         */
        private String tagid;
        private String tagname;

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }
    }
}
