package com.dratetec.usecase.life.common.video.widget.photodraweeview;

import android.view.View;

/**
 * 照片点击事件
 */

public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. If the user taps
     * outside the photo's bounds, the corresponding X and Y coordinates
     * specified by the callback will be negative values.
     * 
     * @param view
     *            - View the user tapped.
     * @param x
     *            - where the user tapped from the of the Drawable, as
     *            percentage of the Drawable width.
     * @param y
     *            - where the user tapped from the top of the Drawable, as
     *            percentage of the Drawable height.
     */
    public void onPhotoTap(View view, float x, float y);

}
