package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class GoNectarResponse extends CommonBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
