/*
 * Binds the views of MyIncomingActivity into its fields and routes their clicks to its onClick,
 * through the injector that ButterKnife.inject looks up for that activity. inject must run after
 * the activity's content view is set, because every lookup here is required and fails if its id is
 * absent. reset clears the fields again.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class MyIncomingActivity$$ViewInjector<T extends MyIncomingActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the source's hierarchy, so a layout that
        // lacks any of these ids fails at injection instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores further clicks until the main thread has run its
        // re-enable step, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle gets a field but no listener. Every other view here also feeds the single
        // onClick, which tells them apart by id.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rela_recommend, "field 'relaRecommend' and method 'onClick'");
        target.relaRecommend = finder.castView(view, R.id.rela_recommend, "field 'relaRecommend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_activity, "field 'relaActivity' and method 'onClick'");
        target.relaActivity = finder.castView(view, R.id.rela_activity, "field 'relaActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_recond, "field 'relaRecond' and method 'onClick'");
        target.relaRecond = finder.castView(view, R.id.rela_recond, "field 'relaRecond'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_incoming, "field 'relaIncoming' and method 'onClick'");
        target.relaIncoming = finder.castView(view, R.id.rela_incoming, "field 'relaIncoming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the six fields that inject assigned; the click listeners stay attached to the
     * views.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.relaRecommend = null;
        target.relaActivity = null;
        target.relaRecond = null;
        target.relaIncoming = null;
    }
}
