/*
 * Holds a count and a page as text and an int position, with no CommonBean parent.
 */
package com.dratetec.usecase.life.discovery.model.bean;

public class SmallVideo {
    private String count;
    private String page;
    /**
     * An int, so it reads 0 until set, while the two String fields read null.
     */
    private int position;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
