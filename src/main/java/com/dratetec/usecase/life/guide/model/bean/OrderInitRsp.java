/*
 * Holds a single DataBean in data, not a list, on top of CommonBean, carrying oid and paymoney as
 * Strings.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class OrderInitRsp extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String oid;
        /**
         * paymoney is text; a caller that needs an amount parses it and handles null or a
         * malformed value itself.
         */
        private String paymoney;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }
    }
}
