/*
 * Holds a response that extends CommonBean with a results list of TimeList entries, each holding
 * seven String fields including a fromTime and toTime pair.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class BoxTimeResponse extends CommonBean {

    /**
     * Null until setResults is called; getResults hands back the stored list itself, so edits
     * through it change this response.
     */
    private List<TimeList> results;

    public List<TimeList> getResults() {
        return results;
    }

    public void setResults(List<TimeList> results) {
        this.results = results;
    }

    /**
     * fromTime and toTime are plain Strings with no check that one comes before the other, and
     * minPrice and gold are text too, so any range or price logic has to parse them in the caller.
     */
    public static class TimeList {
        private String fromTime;
        private String gid;
        private String gold;
        private String id;
        private String minPrice;
        private String status;
        private String toTime;

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }
    }
}
