/*
 * Holds the inherited CommonBean part and one DataBean with two String values, tagnum and
 * totalprice, which are set and read through plain accessors with no parsing.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class RemoveResonse extends CommonBean {

    /**
     * Null until setData runs, so getData().getTotalprice() throws on an unfilled response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String tagnum;
        /**
         * Text, so totalprice needs parsing before any arithmetic.
         */
        private String totalprice;

        public String getTagnum() {
            return tagnum;
        }

        public void setTagnum(String tagnum) {
            this.tagnum = tagnum;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }
    }
}
