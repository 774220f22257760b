package com.dratetec.supports.alphatabs;

/** Told the position of the tab that was selected. */
public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
