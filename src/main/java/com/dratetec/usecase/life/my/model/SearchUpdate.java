/*
 * Process-wide Observable that broadcasts search text. The holder class creates the single
 * instance the first time getInstance runs, and searchChanged marks it changed first because
 * Observable skips notification otherwise.
 */
package com.dratetec.usecase.life.my.model;

import java.util.Observable;

public class SearchUpdate extends Observable {


    private String time;

    public static final SearchUpdate getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void searchChanged(String text){
        setChanged();
        notifyObservers(text);
    }

    private static class SingletonHolder {
        private static final SearchUpdate INSTANCE = new SearchUpdate();

    }
}
