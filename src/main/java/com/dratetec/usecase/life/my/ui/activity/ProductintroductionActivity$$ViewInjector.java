/*
 * Binds the feature-introduction screen's six views into a ProductintroductionActivity. inject
 * finds each view by ID in source, stores it in its field and attaches a debounced click listener
 * that forwards to target.onClick. Because every bound view gets a listener, onClick receives all
 * six IDs. reset nulls the same six fields, so the two methods must list the same views.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ProductintroductionActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.ProductintroductionActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description text if the layout lacks the ID, so a
        // renamed view ID has to be changed in the layout and in the field bindings together.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // which keeps a quick double tap from opening the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_guide, "field 'linGuide' and method 'onClick'");
        // castView checks the found view against the field's type, here LinearLayout, and fails
        // with the description if they differ. The remaining rows repeat this find, cast and
        // listen pattern.
        target.linGuide = finder.castView(view, R.id.lin_guide, "field 'linGuide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_discovery, "field 'linDiscovery' and method 'onClick'");
        target.linDiscovery = finder.castView(view, R.id.lin_discovery, "field 'linDiscovery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_launch, "field 'linLaunch' and method 'onClick'");
        target.linLaunch = finder.castView(view, R.id.lin_launch, "field 'linLaunch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_mine, "field 'linMine' and method 'onClick'");
        target.linMine = finder.castView(view, R.id.lin_mine, "field 'linMine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_standard, "field 'linStandard' and method 'onClick'");
        target.linStandard = finder.castView(view, R.id.lin_standard, "field 'linStandard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // After reset, any click path that touches these fields would dereference null, so reset
        // belongs only after the views are gone.
        target.back = null;
        target.linGuide = null;
        target.linDiscovery = null;
        target.linLaunch = null;
        target.linMine = null;
        target.linStandard = null;
    }
}
