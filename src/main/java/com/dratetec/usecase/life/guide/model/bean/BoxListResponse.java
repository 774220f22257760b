/*
 * Holds a response that extends CommonBean with a results list of BoxList entries, each carrying
 * seven String fields read and written through JavaBean getters and setters.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class BoxListResponse extends CommonBean {

    /**
     * Null until setResults is called, and an empty list is distinct from that; getResults returns
     * the stored reference rather than a copy.
     */
    private List<BoxList> results;

    public List<BoxList> getResults() {
        return results;
    }

    public void setResults(List<BoxList> results) {
        this.results = results;
    }

    /**
     * Every field, minPrice included, is kept as text exactly as set, so numeric comparison or
     * sorting needs the caller to parse the value and deal with null first.
     */
    public static class BoxList {
        private String coverUrl;
        private String day;
        private String id;
        private String memo;
        private String minPrice;
        private String name;
        private String size;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
