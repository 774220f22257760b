package com.dratetec.usecase.life.my.ui.viewholder;

import java.util.Observable;

/**
 * Carries the chosen gift (nectar) number from the gift grid to whoever observes it.
 */
public class SendToChangeNecterNum extends Observable {
    private static final SendToChangeNecterNum INSTANCE = new SendToChangeNecterNum();
    private String num;

    public static SendToChangeNecterNum getInstance() {
        return INSTANCE;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
        setChanged();
        notifyObservers(num);
    }
}
