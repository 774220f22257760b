package com.dratetec.usecase.life.common.bean;

import com.dratetec.utils.CommonBean;

/** Answer whose data is a single text value (an order sign, a count, a flag). */
public class ResultResponse extends CommonBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
