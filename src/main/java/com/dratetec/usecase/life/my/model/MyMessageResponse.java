/*
 * Stores one message as aid, title and type strings plus a numeric dateline. Unlike its neighbours
 * it extends no base class, so it carries none of the CommonBean fields.
 */
package com.dratetec.usecase.life.my.model;


/**
 * One stored push message (table message).
 */
public class MyMessageResponse {
    private String aid;
    /**
     * A primitive long, so it reads 0 until set and is never null.
     */
    private long dateline;
    private String title;
    private String type;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
