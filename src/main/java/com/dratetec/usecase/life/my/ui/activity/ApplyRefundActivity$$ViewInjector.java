/*
 * Binds the refund screen's views into an ApplyRefundActivity and routes its clicks. inject finds
 * each required view in source, casts it into the matching target field, and gives the back icon
 * and the confirm button debouncing listeners that both call target.onViewClicked. reset nulls the
 * same six fields again. ApplyRefundActivity calls ButterKnife.inject right after setContentView,
 * so the views exist when the lookups run.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ApplyRefundActivity$$ViewInjector<T extends ApplyRefundActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so
        // each bound view must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops rapid repeat clicks; the activity tells back and confirm
        // apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_oid, "field 'tvOid'");
        target.tvOid = (TextView) finder.castView(view, R.id.tv_oid, "field 'tvOid'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
        target.tvRefundPrice = (TextView) finder.castView(view, R.id.tv_refund_price, "field 'tvRefundPrice'");
        view = finder.findRequiredView(source, R.id.btn_confirm_ok, "field 'btnConfirmOk' and method 'onViewClicked'");
        target.btnConfirmOk = (Button) finder.castView(view, R.id.btn_confirm_ok, "field 'btnConfirmOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears each injected field so the target no longer holds its views after unbinding.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.tvOid = null;
        target.tvPrice = null;
        target.tvRefundPrice = null;
        target.btnConfirmOk = null;
    }
}
