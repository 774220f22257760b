/*
 * Extends CommonBean with a list of seat entries, each carrying only a number kept as text.
 */
package com.dratetec.usecase.life.guide.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class ReserveSeatResponse extends CommonBean {

    private List<ReserveSeat> results;

    public List<ReserveSeat> getResults() {
        return results;
    }

    public void setResults(List<ReserveSeat> results) {
        this.results = results;
    }

    public static class ReserveSeat {
        /**
         * Stored as a String, so a numeric use needs parsing and the text may carry leading zeros.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
