/*
 * Binds the views of a coupon-details screen to the fields of a MyCouponDetailsActivity and
 * connects its two clickable views to onViewClicked. inject looks up each view by id through the
 * Finder, casts it to the field's type and stores it on the target. reset sets the same fields
 * back to null so the target no longer holds views. inject must run after the layout containing
 * these ids is in place, because every lookup here is required.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * The bound T lets the same injector serve MyCouponDetailsActivity or any subclass, since it only
 * touches fields and methods declared on that class.
 */
public class MyCouponDetailsActivity$$ViewInjector<T extends MyCouponDetailsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if no view with this id exists; the description names the field
        // and method so that failure says what was expected.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
        // itself, so a quick double tap on back does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'");
        target.relaTop = finder.castView(view, R.id.rela_top, "field 'relaTop'");
        view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
        target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
        view = finder.findRequiredView(source, R.id.tv_coupon_number, "field 'tvCouponNumber'");
        target.tvCouponNumber = finder.castView(view, R.id.tv_coupon_number, "field 'tvCouponNumber'");
        view = finder.findRequiredView(source, R.id.tv_coupon_order, "field 'tvCouponOrder'");
        target.tvCouponOrder = finder.castView(view, R.id.tv_coupon_order, "field 'tvCouponOrder'");
        view = finder.findRequiredView(source, R.id.tv_buy_sum, "field 'tvBuySum'");
        target.tvBuySum = finder.castView(view, R.id.tv_buy_sum, "field 'tvBuySum'");
        view = finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime'");
        target.tvBuyTime = finder.castView(view, R.id.tv_buy_time, "field 'tvBuyTime'");
        view = finder.findRequiredView(source, R.id.tv_coupon_term_validity, "field 'tvCouponTermValidity'");
        target.tvCouponTermValidity = finder.castView(view, R.id.tv_coupon_term_validity, "field 'tvCouponTermValidity'");
        view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
        target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
        // The refund view shares onViewClicked with back; that method tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_apply_refund, "field 'tvApplyRefund' and method 'onViewClicked'");
        target.tvApplyRefund = finder.castView(view, R.id.tv_apply_refund, "field 'tvApplyRefund'");
        // The same debouncing applies here, so a double tap on refund cannot start the refund
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_use_place, "field 'tvUsePlace'");
        target.tvUsePlace = finder.castView(view, R.id.tv_use_place, "field 'tvUsePlace'");
        view = finder.findRequiredView(source, R.id.lin_already_use, "field 'linAlreadyUse'");
        target.linAlreadyUse = finder.castView(view, R.id.lin_already_use, "field 'linAlreadyUse'");
        view = finder.findRequiredView(source, R.id.tv_coupon_code, "field 'tvCouponCode'");
        target.tvCouponCode = finder.castView(view, R.id.tv_coupon_code, "field 'tvCouponCode'");
        view = finder.findRequiredView(source, R.id.qr_code, "field 'qrCode'");
        target.qrCode = finder.castView(view, R.id.qr_code, "field 'qrCode'");
        view = finder.findRequiredView(source, R.id.lin_not_used, "field 'linNotUsed'");
        target.linNotUsed = finder.castView(view, R.id.lin_not_used, "field 'linNotUsed'");
        // The field is typed as plain View, so no cast is needed before storing it.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
    }

    /**
     * Clears every field that inject set. The click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.relaTop = null;
        target.ivCoupon = null;
        target.tvCouponNumber = null;
        target.tvCouponOrder = null;
        target.tvBuySum = null;
        target.tvBuyTime = null;
        target.tvCouponTermValidity = null;
        target.tvCouponType = null;
        target.tvApplyRefund = null;
        target.tvUsePlace = null;
        target.linAlreadyUse = null;
        target.tvCouponCode = null;
        target.qrCode = null;
        target.linNotUsed = null;
        target.view = null;
    }
}
