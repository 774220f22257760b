/*
 * Holds a list of ParkingList rows under results, on top of CommonBean, each row just an id and a
 * name as Strings.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class ParkingListResponse extends CommonBean {

    /**
     * The list is null until setResults runs; the getter returns that same list, not a copy.
     */
    private List<ParkingList> results;

    public List<ParkingList> getResults() {
        return results;
    }

    public void setResults(List<ParkingList> results) {
        this.results = results;
    }

    public static class ParkingList {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
