// Stand-in for youth Banner's ImageLoaderInterface (not served): makes a banner's image views and loads into them.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
