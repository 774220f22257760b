/*
 * Carries one text value in data, which stays null until setData stores it.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

/**
 * Answer of register and logout.
 */
public class RegisterResponse extends CommonBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
