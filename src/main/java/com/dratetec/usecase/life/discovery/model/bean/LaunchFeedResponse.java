package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class LaunchFeedResponse extends CommonBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
