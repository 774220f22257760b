/*
 * Keeps one shared status string and pushes each new value to registered observers as a Bundle
 * under the key "status".
 */
package com.dratetec.utils;

import android.os.Bundle;

import java.util.Observable;

public class CommonUpdate extends Observable { 
  public String status;
    
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        dateChanged();
    }
    
    private static class SingletonHolder {
        private static final CommonUpdate INSTANCE = new CommonUpdate();
    }
    
    public static final CommonUpdate getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    public void dateChanged() {
        // Without setChanged, notifyObservers sends nothing; every setStatus call notifies, even
        // when the value is unchanged.
        setChanged();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        notifyObservers(bundle);
    }
}
