/*
 * Two no-argument callbacks that an implementer supplies for a first and a second item.
 */
package com.dratetec.usecase.life.common.ucrop;

public interface PopWindowListener {
    void firstItem();

    void secondItem();
}
