package com.dratetec.usecase.life.common.video.widget.photodraweeview;

import android.view.View;

/**
 * 视图点击事件
 */

public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on the view.
     * 
     * @param view
     *            - View the user tapped.
     * @param x
     *            - x coordinate of the tap.
     * @param y
     *            - y coordinate of the tap.
     */
    public void onViewTap(View view, float x, float y);

}
