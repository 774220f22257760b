package com.dratetec.usecase.life.common.bean;

/** Answer of a like: result is the text "1" on success. */
public class LikeResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
