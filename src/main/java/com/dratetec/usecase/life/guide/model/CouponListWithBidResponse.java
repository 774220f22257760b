/*
 * Holds a list of coupon rows on top of CommonBean, each with an id, an open flag, a name, a count
 * and a minimum price. Every field is a String. Flags and amounts therefore arrive as text, and
 * callers must compare or parse them themselves.
 */
package com.dratetec.usecase.life.guide.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class CouponListWithBidResponse extends CommonBean {

    /**
     * Stays null until setData is called, so code that iterates getData should check for null
     * first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cid;
        /**
         * A flag kept as text, so tests on it must compare strings rather than booleans.
         */
        private String isopen;
        private String name;
        private String num;
        /**
         * Text rather than a number; parse it before comparing it with an order amount, because
         * string order puts "10" before "9".
         */
        private String minprice;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }
    }
}
