package com.dratetec.usecase.life.publish.model;

import java.io.Serializable;

/**
 * A local draft row: its title (or text) and the time it was saved.
 */
public class Draft implements Serializable {
    private String title;
    private long dateline;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }
}
