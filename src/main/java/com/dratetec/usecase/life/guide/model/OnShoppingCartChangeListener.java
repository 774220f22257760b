/*
 * Listener with two callbacks: onDataChange receives two strings and onSelectItem receives a
 * boolean.
 */
package com.dratetec.usecase.life.guide.model;

public interface OnShoppingCartChangeListener {

    void onDataChange(String flowInit, String hemsid);

    public void onSelectItem(boolean arg);

}
