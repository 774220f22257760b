package com.dratetec.usecase.life.common.bean;

/** Answer of a follow change: result is the text "1" on success. */
public class FollowResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
