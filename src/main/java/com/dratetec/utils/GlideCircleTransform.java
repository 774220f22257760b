/*
 * Glide transformation that passes each decoded bitmap, together with Glide's bitmap pool, to
 * CircleTransform.circleCrop and returns its result.
 */
package com.dratetec.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Crops a picture to a circle (comment avatars); the same crop as CircleTransform. */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return CircleTransform.circleCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        // The cache key is the class name alone, so every instance shares the same cached results.
        return getClass().getName();
    }
}
