/*
 * Puts four order values (orderid, dateline, ordertime, paymoney) directly on the response object,
 * not inside a data field, beside whatever CommonBean holds.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

/**
 * One order (old order screens).
 */
public class OrderInfoResponse extends CommonBean {
    private String orderid;
    /**
     * dateline and ordertime are both strings, and no rule links them here, so any comparison
     * needs the caller to parse both.
     */
    private String dateline;
    private String ordertime;
    private String paymoney;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }
}
