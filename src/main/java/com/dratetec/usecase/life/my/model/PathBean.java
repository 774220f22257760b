package com.dratetec.usecase.life.my.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * EventBus event of the picture pickers: position -1 with the chosen media, or the index of a
 * picture to remove.
 */
public class PathBean {
    private int position;
    private List<LocalMedia> lists;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<LocalMedia> getLists() {
        return lists;
    }

    public void setLists(List<LocalMedia> lists) {
        this.lists = lists;
    }
}
