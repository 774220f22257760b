/*
 * Wraps a list of income rows beside whatever CommonBean holds. Each row has icon, number, price,
 * time and title as strings, and the getters return the stored references unchanged.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Income rows (推荐收入 / 活动收入).
 */
public class IncomingResponse extends CommonBean {
    /**
     * Null until setResults is called, so callers should test for null before iterating.
     */
    private List<Incoming> results;

    public List<Incoming> getResults() {
        return results;
    }

    public void setResults(List<Incoming> results) {
        this.results = results;
    }

    public static class Incoming {
        private String icon;
        private String number;
        /**
         * Price is text, so summing rows needs each value parsed: "3.50" and "1.20" give 4.70 only
         * after conversion, while joining the strings gives "3.501.20".
         */
        private String price;
        private String time;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
