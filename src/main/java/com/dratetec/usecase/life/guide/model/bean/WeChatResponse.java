/*
 * Holds a response whose data is a plain String rather than a nested object.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class WeChatResponse extends CommonBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
