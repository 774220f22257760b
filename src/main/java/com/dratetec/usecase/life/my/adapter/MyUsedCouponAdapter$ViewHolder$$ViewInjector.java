/*
 * Binds the three child views of a used-coupon row (the image, the price text and the button) into
 * MyUsedCouponAdapter.ViewHolder. inject looks each one up by id as a required view and casts it
 * to the field type, and reset nulls them all.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MyUsedCouponAdapter$ViewHolder$$ViewInjector<T extends MyUsedCouponAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    }

    /**
     * Clearing the fields drops the holder's references to the row's views.
     */
    @Override public void reset(T target) {
        target.ivImageUrl = null;
        target.tvPrice = null;
        target.btnOk = null;
    }
}
