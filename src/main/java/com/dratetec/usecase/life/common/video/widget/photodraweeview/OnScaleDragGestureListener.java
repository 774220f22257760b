/*
 * Callbacks for drag deltas, a fling's start point and velocity, a scale factor with its focus
 * point, and the end of a scale gesture.
 */
package com.dratetec.usecase.life.common.video.widget.photodraweeview;

/**
 * 缩放或拖动时触发的事件
 */

public interface OnScaleDragGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
