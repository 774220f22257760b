package com.dratetec.usecase.life.live.widget;

/**
 * The interface that an UI element should implement if the element will be
 * rotated during orientation change.
 */
public interface Rotatable {

    /**
     * Sets the orientation of the element.
     *
     * @param orientation the orientation in degrees.
     * @param animation set true if the rotation is with animation.
     */
    public void setOrientation(int orientation, boolean animation);
}
