/*
 * Binds the twelve view fields of ArrivalPay1Activity to the views with matching ids, and wires
 * four of them (back, ivUnsel, ivSel, btnOk) to the activity's single onViewClicked handler, which
 * tells them apart by view id. inject has to run after the layout is set, because every lookup
 * searches the given source. reset sets each bound field back to null so the activity stops
 * holding the views.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class ArrivalPay1Activity$$ViewInjector<T extends ArrivalPay1Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. The following cast and listener setup
        // always refer to the view found just before them.
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id. A missing id therefore stops injection instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's debouncing listener drops a rapid repeat tap. A double tap on a button
        // reaches onViewClicked only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ivUnsel, "field 'ivUnsel' and method 'onViewClicked'");
        target.ivUnsel = finder.castView(view, R.id.ivUnsel, "field 'ivUnsel'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ivSel, "field 'ivSel' and method 'onViewClicked'");
        target.ivSel = finder.castView(view, R.id.ivSel, "field 'ivSel'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // From here on most views are bound to fields only and get no click handler. A click on
        // them does nothing unless the activity adds a listener itself.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_totalPrice, "field 'etTotalPrice'");
        target.etTotalPrice = finder.castView(view, R.id.et_totalPrice, "field 'etTotalPrice'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
        target.tvDiscountPrice = finder.castView(view, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // The confirm button is the last of the four clickable views. Its click also ends up in
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The two LinearLayout rows are toggled and padded by the ivUnsel/ivSel clicks in the
        // activity. They must be bound before the first click.
        view = finder.findRequiredView(source, R.id.lin_minus, "field 'linMinus'");
        target.linMinus = finder.castView(view, R.id.lin_minus, "field 'linMinus'");
        view = finder.findRequiredView(source, R.id.lin_discount, "field 'linDiscount'");
        target.linDiscount = finder.castView(view, R.id.lin_discount, "field 'linDiscount'");
    }

    @Override
    public void reset(T target) {
        // All twelve fields are cleared here, the same set that inject assigns.
        target.back = null;
        target.ivUnsel = null;
        target.ivSel = null;
        target.tvTitle = null;
        target.etTotalPrice = null;
        target.etPrice = null;
        target.tvDiscount = null;
        target.tvDiscountPrice = null;
        target.tvPrice = null;
        target.btnOk = null;
        target.linMinus = null;
        target.linDiscount = null;
    }
}
