package com.dratetec.view.CardSideView;

import android.content.Context;
import android.view.View;

/** Builds the view of one card of a CardViewPager from its data. */
public interface CardHandler<T> {
    View onBind(Context context, T data, int position, int mode);
}
