/*
 * Binds the two child views of an overdue-coupon row into MyOverdueCouponAdapter.ViewHolder.
 * inject looks each one up by id as a required view and casts it to the field's type, and reset
 * nulls both fields again.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MyOverdueCouponAdapter$ViewHolder$$ViewInjector<T extends MyOverdueCouponAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    @Override public void reset(T target) {
        target.ivImageUrl = null;
        target.tvPrice = null;
    }
}
