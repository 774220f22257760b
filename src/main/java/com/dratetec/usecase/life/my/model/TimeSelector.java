/*
 * Only the setters notify; the constructor sends nothing. Setting both ends means two
 * notifications, the first carrying the new timeFrom with the old timeTo.
 */
package com.dratetec.usecase.life.my.model;

import android.os.Bundle;

import java.util.Observable;

/**
 * The income date range. Each change tells the observers, with a Bundle holding timeFrom and
 * timeTo.
 */
public class TimeSelector extends Observable {
    private long timeFrom;
    private long timeTo;

    /**
     * Passing null throws NullPointerException when unboxed into the long field.
     */
    public TimeSelector(Long timeFrom, Long timeTo) {
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(Long timeFrom) {
        this.timeFrom = timeFrom;
        changed();
    }

    public long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(Long timeTo) {
        this.timeTo = timeTo;
        changed();
    }

    private void changed() {
        Bundle bundle = new Bundle();
        bundle.putLong("timeFrom", timeFrom);
        bundle.putLong("timeTo", timeTo);
        // Needed before notifyObservers, which sends nothing unless the changed flag is set.
        setChanged();
        notifyObservers(bundle);
    }
}
