/*
 * Callback receiving a zoom's scale factor and the focus point it centres on.
 */
package com.dratetec.usecase.life.common.video.widget.photodraweeview;

/**
 * 放大或缩小时的事件监听
 */

public interface OnScaleChangeListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);

}
