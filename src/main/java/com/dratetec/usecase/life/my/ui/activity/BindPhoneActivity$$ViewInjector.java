/*
 * Binds the phone-binding screen's six views to BindPhoneActivity's fields. Clicks on back,
 * get-code and confirm go through debouncing listeners to its single onClick. reset sets all six
 * fields back to null. Each lookup throws on a missing id, so the layout must contain every one
 * before the activity calls ButterKnife.inject.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class BindPhoneActivity$$ViewInjector<T extends BindPhoneActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused, and each listener is attached to the view found just before
        // it.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
        target.btnGetcode = finder.castView(view, R.id.btn_getcode, "field 'btnGetcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is named title although its id is tv_title. The description strings use the
        // field name, so binding errors mention title.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    }

    @Override
    public void reset(T target) {
        target.back = null;
        target.etPhoneNumber = null;
        target.etCode = null;
        target.btnGetcode = null;
        target.btnOk = null;
        target.title = null;
    }
}
