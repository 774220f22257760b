/*
 * Connects the views of a GroupIntroActivity to its fields. Taps on the back view and on the
 * result button go to onViewClicked. inject finds each required id in the source and casts it to
 * the field's type; a missing or wrongly typed view fails with the description text. Both taps use
 * DebouncingOnClickListener, which drops a repeat tap while one is still being handled. reset
 * clears the same five fields afterwards so the views are not held.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class GroupIntroActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.GroupIntroActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description is used in the exception message if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Back and the result button share onViewClicked, which branches on the
                        // view id.
                        target.onViewClicked(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");

        view = finder.findRequiredView(source, R.id.btn_result, "field 'btnResult' and method 'onViewClicked'");
        target.btnResult = finder.castView(view, R.id.btn_result, "field 'btnResult'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });

        // The edit box gets no listener here; its text watcher is added in onCreate.
        view = finder.findRequiredView(source, R.id.edt_result, "field 'edtResult'");
        target.edtResult = finder.castView(view, R.id.edt_result, "field 'edtResult'");
    }

    @Override
    public void reset(T target) {
        // Clears every field that inject set, so adding a binding means adding its reset line as
        // well.
        target.back = null;
        target.tvTitle = null;
        target.tvCount = null;
        target.btnResult = null;
        target.edtResult = null;
    }
}
