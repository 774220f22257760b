/*
 * Holds the inherited CommonBean part and one DataBean of five String values describing one seat
 * entry; the accessors store and return values as given.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class ReserveSeatDetailResponse extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares status, name, minPrice and size with SeatListResponse.DataBean, which has boxid where
     * this class has coverUrl. The two are separate classes, so moving values between them means
     * copying each field.
     */
    public static class DataBean {
        private String status;
        private String coverUrl;
        private String name;
        /**
         * minPrice is a String, so comparing two prices needs parsing; comparing the text directly
         * ranks "9" above "10".
         */
        private String minPrice;
        private String size;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
