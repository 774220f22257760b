/*
 * Holds a list of income records on top of the fields CommonBean supplies. Each record has a date,
 * an order id, a paid amount and a return-point value, all kept as strings. IncomingInfo is an
 * inner (non-static) class, so each record instance belongs to an enclosing IncomingInfoResponse.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class IncomingInfoResponse extends CommonBean{


    /**
     * This stays null until setResults is called, and getResults returns the stored list itself,
     * so callers share one list.
     */
    private List<IncomingInfo> results;

    public List<IncomingInfo> getResults() {
        return results;
    }

    public void setResults(List<IncomingInfo> results) {
        this.results = results;
    }
    public class IncomingInfo{
        private String date;
        private String orderid;
        private String paymoney;
        private String returnpoint;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }

        public String getReturnpoint() {
            return returnpoint;
        }

        public void setReturnpoint(String returnpoint) {
            this.returnpoint = returnpoint;
        }
    }

}
