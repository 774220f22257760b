/*
 * Binds the views of a DiscoveryThreadFragment's layout to its fields and sends tab clicks to it.
 * inject looks up each required view by id in source and casts it into the matching field. For the
 * three tab labels it also installs a click listener that forwards to target.onViewClicked; the
 * container only gets its field. reset nulls all four fields, so the fields are only valid between
 * inject and reset.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class DiscoveryThreadFragment$$ViewInjector<T extends DiscoveryThreadFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what Butter Knife reports if the view is missing or has the
        // wrong type, naming both the field and the method that needed it.
        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
        // DebouncingOnClickListener swallows rapid repeat clicks, so one quick double tap on a
        // label runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
        target.tvHot = (TextView) finder.castView(view, R.id.tv_hot, "field 'tvHot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
        target.tvTalk = (TextView) finder.castView(view, R.id.tv_talk, "field 'tvTalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lin_add gets no listener; it only holds the tab pages that the fragment adds to it.
        view = (View) finder.findRequiredView(source, R.id.lin_add, "field 'linAdd'");
        target.linAdd = (LinearLayout) finder.castView(view, R.id.lin_add, "field 'linAdd'");
    }

    @Override
    public void reset(T target) {
        target.tvShare = null;
        target.tvHot = null;
        target.tvTalk = null;
        target.linAdd = null;
    }
}
