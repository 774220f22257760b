/*
 * Holds a plain pair of String values, num and type, with no base class and no defaults, so both
 * start null.
 */
package com.dratetec.usecase.life.guide.model.bean;

public class BuyBean {

    private String num;
    private String type;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
