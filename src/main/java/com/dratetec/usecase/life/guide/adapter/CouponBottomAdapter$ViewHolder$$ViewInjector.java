/*
 * Binds the coupon image, name text and check image of a CouponBottomAdapter row holder to views
 * in the row layout, and clears them in reset. Each lookup is required, so a layout lacking one of
 * the ids fails with the quoted field name, and each found view is cast to the field's type.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class CouponBottomAdapter$ViewHolder$$ViewInjector<T extends CouponBottomAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
    target.ivCoupon = (ImageView) finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_union_sel, "field 'ivChecked'");
    target.ivChecked = (ImageView) finder.castView(view, R.id.iv_union_sel, "field 'ivChecked'");
  }

  @Override public void reset(T target) {
    target.ivCoupon = null;
    target.tvName = null;
    target.ivChecked = null;
  }
}
