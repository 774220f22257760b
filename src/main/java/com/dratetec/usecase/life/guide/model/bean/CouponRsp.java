/*
 * Holds a response that extends CommonBean with a data list of DataBean rows, each carrying ten
 * String fields and a checked flag.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class CouponRsp extends CommonBean {

    /**
     * getData returns the stored list itself, so setting checked on a row through it changes the
     * row this response holds.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String clid;
        private String code;
        private String couponid;
        private String dateline;
        /**
         * fromtime and totime are separate Strings, and nothing checks their order.
         */
        private String fromtime;
        /**
         * minprice and price are text, so comparing a price against minprice needs both parsed
         * first: "30" and "25" compare as numbers 30 > 25, but as Strings "100" sorts before "25".
         */
        private String minprice;
        private String name;
        private String orderid;
        private String price;
        private String totime;
        /**
         * The only non-String field: a primitive boolean that starts false and can never be null,
         * read through isChecked by JavaBean naming rather than getChecked.
         */
        private boolean checked;

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCouponid() {
            return couponid;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getFromtime() {
            return fromtime;
        }

        public void setFromtime(String fromtime) {
            this.fromtime = fromtime;
        }

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotime() {
            return totime;
        }

        public void setTotime(String totime) {
            this.totime = totime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
