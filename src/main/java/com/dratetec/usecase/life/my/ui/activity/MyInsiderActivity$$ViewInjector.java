/*
 * Binds the form fields, confirm button and title of MyInsiderActivity, and sends taps on confirm
 * and on back to its onClick. Back is wired for clicks only and has no field, so reset leaves it
 * alone; every other view found here is stored and later cleared.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class MyInsiderActivity$$ViewInjector<T extends MyInsiderActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field etPhoto receives the view with the phone id.
        view = finder.findRequiredView(source, R.id.activity_my_insider_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.activity_my_insider_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.activity_my_insider_phone, "field 'etPhoto'");
        target.etPhoto = finder.castView(view, R.id.activity_my_insider_phone, "field 'etPhoto'");
        view = finder.findRequiredView(source, R.id.activity_my_insider_weibo, "field 'etWeiBo'");
        target.etWeiBo = finder.castView(view, R.id.activity_my_insider_weibo, "field 'etWeiBo'");
        view = finder.findRequiredView(source, R.id.activity_my_insider_public_signal, "field 'etPublicSignal'");
        target.etPublicSignal = finder.castView(view, R.id.activity_my_insider_public_signal, "field 'etPublicSignal'");
        view = finder.findRequiredView(source, R.id.activity_my_insider_self_introduction, "field 'etSelfIntroduction'");
        target.etSelfIntroduction = finder.castView(view, R.id.activity_my_insider_self_introduction, "field 'etSelfIntroduction'");
        // Confirm gets both a field and a listener; onClick must keep a case for this id, or the
        // tap does nothing.
        view = finder.findRequiredView(source, R.id.activity_my_insider_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.activity_my_insider_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The lookup is still required, so the layout must contain a back view even though no
        // field holds it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the seven stored fields; the listeners on confirm and back are not removed.
     */
    @Override public void reset(T target) {
        target.etName = null;
        target.etPhoto = null;
        target.etWeiBo = null;
        target.etPublicSignal = null;
        target.etSelfIntroduction = null;
        target.btnOk = null;
        target.tvTitle = null;
    }
}
