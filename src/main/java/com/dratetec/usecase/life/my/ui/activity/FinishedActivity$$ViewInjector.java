/*
 * Binds each view a FinishedActivity needs to the matching field and sends taps on the back view
 * and the OK button to its onClick. inject looks up each id in the source, casts the view to the
 * field's type and stores it. The text passed to ButterKnife names the field and method, so a
 * missing view or wrong type fails with a readable message. Both click listeners are
 * DebouncingOnClickListener, which ignores a second tap that arrives before the first has finished
 * dispatching. reset nulls the same six fields so the activity does not keep views after it is
 * unbound.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class FinishedActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.FinishedActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, so each of the six ids
        // must exist in whatever layout the target uses.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView turns the plain View into the field's declared type, here ImageView, and fails
        // with the given description if the types do not match.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Both listeners call the same onClick, which tells the views apart by id.
                        target.onClick(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinished'");
        target.tvFinished = finder.castView(view, R.id.tv_finish, "field 'tvFinished'");

        view = finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'");
        target.relaTop = finder.castView(view, R.id.rela_top, "field 'relaTop'");

        view = finder.findRequiredView(source, R.id.lin_finish, "field 'linFinish'");
        target.linFinish = finder.castView(view, R.id.lin_finish, "field 'linFinish'");

        // The OK button is both stored as a field and wired to onClick, like back above.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is cleared here, so a new field added to inject also needs a
        // line here.
        target.back = null;
        target.tvTitle = null;
        target.tvFinished = null;
        target.relaTop = null;
        target.linFinish = null;
        target.btnOk = null;
    }
}
