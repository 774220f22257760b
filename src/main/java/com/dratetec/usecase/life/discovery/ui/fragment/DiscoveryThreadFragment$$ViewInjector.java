/*
 * Binds DiscoveryThreadFragment's three tab text views and its content container from the inflated
 * layout, and routes clicks on the three tabs to the fragment's onViewClicked. inject must run
 * after the view is inflated, because findRequiredView fails when an id is absent. reset clears
 * the same four fields.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class DiscoveryThreadFragment$$ViewInjector<T extends DiscoveryThreadFragment> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error raised when the id is not found in the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        // The debouncing listener ignores repeat clicks that arrive before the first click's
        // handling finishes on the main thread, so a fast double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
        target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
        target.tvTalk = finder.castView(view, R.id.tv_talk, "field 'tvTalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // linAdd gets no click handler; the fragment adds its child fragments into this container.
        view = finder.findRequiredView(source, R.id.lin_add, "field 'linAdd'");
        target.linAdd = finder.castView(view, R.id.lin_add, "field 'linAdd'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        target.tvShare = null;
        target.tvHot = null;
        target.tvTalk = null;
        target.linAdd = null;
    }
}
