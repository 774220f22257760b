/*
 * Holds a plain trio of Strings, name, num and couponid, with no base class, so each starts null
 * and nothing checks the values set.
 */
package com.dratetec.usecase.life.guide.model.bean;

public class CouponBean {

    private String name;
    private String num;
    private String couponid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }
}
