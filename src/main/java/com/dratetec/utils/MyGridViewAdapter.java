/*
 * Adapter for a list of image addresses. Each cell is a square ImageView that is made once and
 * then recycled, and Glide loads and center-crops the address at that position into it.
 */
package com.dratetec.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/** Square picture cells of a feed's or profile's picture grid; the caller handles the taps. */
public class MyGridViewAdapter extends BaseAdapter {
    protected final Activity activity;
    protected final Context context;
    protected final List<String> images;

    public MyGridViewAdapter(Activity activity, Context context, List<String> images) {
        this.activity = activity;
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no items or views.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a cell this adapter made before, so the cast holds; only a new cell gets
        // its scale type and layout params.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new SquareImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // MATCH_PARENT fills the column width; SquareImageView then sets the height.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Glide.with(context).load(images.get(position)).centerCrop().into(imageView);
        return imageView;
    }

    /** An image cell as high as the grid's column is wide. */
    static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring with the width spec on both sides makes the height equal the column's
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
