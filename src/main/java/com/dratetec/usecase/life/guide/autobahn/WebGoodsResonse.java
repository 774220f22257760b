/*
 * Observable singleton, created on the first getInstance call. It rebroadcasts each goods message
 * passed to setGoodsMsgRes to its observers inside a Bundle under the key goodMsgRes.
 */
package com.dratetec.usecase.life.guide.autobahn;

import android.os.Bundle;

import java.util.Observable;

public class WebGoodsResonse extends Observable {

    private GoodsMsgRes goodsMsgRes;

    public void setGoodsMsgRes(GoodsMsgRes goodsMsgRes) {
        this.goodsMsgRes = goodsMsgRes;
        dateChanged();
    }

    private static WebGoodsResonse instance=null;
    public static WebGoodsResonse getInstance(){
        if (instance==null){
            instance=new WebGoodsResonse();
        }
        return instance;
    }

    public void dateChanged(){
        setChanged();
        Bundle b=new Bundle();
        b.putSerializable("goodMsgRes",goodsMsgRes);
        notifyObservers(b);
    }
}
