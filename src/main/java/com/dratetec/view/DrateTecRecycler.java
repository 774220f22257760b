package com.dratetec.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A RecyclerView (the profile's photo wall) that lets the page around it do the scrolling. */
public class DrateTecRecycler extends RecyclerView {

    public DrateTecRecycler(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public DrateTecRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
