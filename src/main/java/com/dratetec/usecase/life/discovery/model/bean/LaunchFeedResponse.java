package com.dratetec.usecase.life.discovery.model.bean;

public class LaunchFeedResponse {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
