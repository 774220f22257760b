/*
 * Carries a single String in data, on top of whatever CommonBean holds, and nothing more.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class GroupidResponse extends CommonBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
