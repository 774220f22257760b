/*
 * Plain holder of two Strings and an int, not a CommonBean subclass; num starts at 0 and, unlike
 * the Strings, can never be null.
 */
package com.dratetec.usecase.life.guide.model.bean;

public class Num {

    private String id;
    private String type;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
