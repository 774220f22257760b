/*
 * Looks up btn_all and btn_delete in the source view and assigns them to btnAll and btnDelete on
 * the OrderSuccessFragment target; reset sets both fields back to null.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class OrderSuccessFragment$$ViewInjector<T extends OrderSuccessFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises when a required view is
        // missing.
        view = finder.findRequiredView(source, R.id.btn_all, "field 'btnAll'");
        target.btnAll = finder.castView(view, R.id.btn_all, "field 'btnAll'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    }

    @Override public void reset(T target) {
        target.btnAll = null;
        target.btnDelete = null;
    }
}
