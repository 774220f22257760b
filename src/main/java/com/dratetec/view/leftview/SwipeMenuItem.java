/*
 * Holds the look of one swipe-menu button; SwipeMenuListView reads these values when it builds the
 * button as a TextView.
 */
package com.dratetec.view.leftview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** One button of a SwipeMenu: its width, background, and a title and/or an icon. */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    /**
     * Passed as the button's layout width in pixels, so an item left at 0 gets no room.
     */
    private int width;
    private String title;
    /**
     * Handed to TextView.setTextSize, so it is in scaled pixels.
     */
    private int titleSize = 14;
    private int titleColor = Color.WHITE;
    /**
     * A drawable resource id shown above the title; 0 means no icon.
     */
    private int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
