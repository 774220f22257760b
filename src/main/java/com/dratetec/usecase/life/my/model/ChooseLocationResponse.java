/*
 * Holds a list of places to choose from, each with an id, name, address, cover URL and level, all
 * as strings.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Nearby places to pick for a mark.
 */
public class ChooseLocationResponse extends CommonBean {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean does not implement Serializable, so a place cannot be put into an Intent extra as a
     * whole.
     */
    public static class DataBean {
        private String bid;
        private String address;
        private String bname;
        private String coverurl;
        /**
         * The level is a string, so a numeric comparison needs parsing first.
         */
        private String level;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
