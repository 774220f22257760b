/*
 * Banner image loader in which Glide loads each path, chosen by its type, center-cropped into the
 * ImageView.
 */
package com.dratetec.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads the banner's pictures (addresses or drawable ids) with Glide. */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // An Integer is loaded as a drawable resource id; anything else goes in as its string
        // form.
        if (path instanceof Integer) {
            Glide.with(context).load((Integer) path).centerCrop().into(imageView);
        } else {
            Glide.with(context).load(String.valueOf(path)).centerCrop().into(imageView);
        }
    }
}
