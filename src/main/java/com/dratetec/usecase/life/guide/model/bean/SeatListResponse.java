/*
 * Holds a list of seat rows on top of the inherited CommonBean part. Each row carries boxid,
 * minPrice, name, size and status as Strings, with accessors that only store and return them.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class SeatListResponse extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * boxid is the one field this row has that ReserveSeatDetailResponse.DataBean lacks, so it
         * is the value to carry from a list row to any later per-seat lookup.
         */
        private String boxid;
        private String minPrice;
        private String name;
        private String size;
        /**
         * An unset status stays null, so status.equals("x") throws NullPointerException. Writing
         * the literal first, as "x".equals(status), returns false instead.
         */
        private String status;

        public String getBoxid() {
            return boxid;
        }

        public void setBoxid(String boxid) {
            this.boxid = boxid;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
