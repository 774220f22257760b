/*
 * Carries a goods id, a quantity change and a calc-type flag. It is Serializable so that the two
 * observables can place it in a Bundle with putSerializable.
 */
package com.dratetec.usecase.life.guide.autobahn;

import java.io.Serializable;

public class GoodsMsgRes implements Serializable {
    /**
     * 商品id
     */
    public int gid;
    /**
     * 增加或者减少的数量
     */
    public int num;
    /**
     * 增减标志
     */
    public int calcType;

    public int getGid() {
        return gid;
    }

    public int getNum() {
        return num;
    }

    public int getCalcType() {
        return calcType;
    }

    public GoodsMsgRes(int gid, int num, int calcType) {
        this.gid = gid;
        this.num = num;
        this.calcType = calcType;
    }
}
