/*
 * Process-wide observable for goods quantity messages. setGoodsMsgRes stores the message and
 * immediately notifies every registered observer with a Bundle that holds it under the key
 * goodNum.
 */
package com.dratetec.usecase.life.guide.autobahn;

import android.os.Bundle;

import java.util.Observable;

public class UpdateNum extends Observable {

    private GoodsMsgRes goodsMsgRes;

    public GoodsMsgRes getGoodsMsgRes() {
        return goodsMsgRes;
    }

    public void setGoodsMsgRes(GoodsMsgRes goodsMsgRes) {
        this.goodsMsgRes = goodsMsgRes;
        dateChanged();
    }

    public final static UpdateNum getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        private static final UpdateNum INSTANCE=new UpdateNum();
    }

    public void dateChanged(){
        // setChanged must come first, because notifyObservers sends nothing unless the changed
        // flag is set.
        setChanged();
        Bundle b=new Bundle();
        b.putSerializable("goodNum",goodsMsgRes);
        notifyObservers(b);
    }

}
