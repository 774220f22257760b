/*
 * Each page is a new ImageView that is added to the container and also returned as the page's key.
 * isViewFromObject can therefore match a page by identity, and destroyItem removes the same view.
 * The list is the caller's own, so the caller must notify the adapter after changing it.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratetec.usecase.life.discovery.model.bean.PersonPhotoWallsResponse;

import java.util.List;

/**
 * The photo-wall banner of a person's page: one full-width image a page.
 */
public class NewPersonPageAdapter extends PagerAdapter {
    private Context context;
    private List<PersonPhotoWallsResponse.DataBean> datas;

    public NewPersonPageAdapter(Context context, List<PersonPhotoWallsResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the page and trims whatever overflows, so photos of any shape cover
        // the banner.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(datas.get(position).getImageUrl()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
