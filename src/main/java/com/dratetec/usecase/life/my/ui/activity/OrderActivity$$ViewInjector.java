/*
 * Binds the order screen's views into an OrderActivity. inject looks up each required view by ID
 * in source and stores it in the matching target field. For back, tvCancel and tvEdit it also
 * attaches a click listener that forwards to target.onClick. reset clears the same five fields, so
 * the two methods must cover the same set.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.OrderActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error raised when the ID is absent from the layout,
        // so a missing view fails at inject time rather than later.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled. Every forward ends in the single onClick, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener here: the indicator and the pager are only stored as fields.
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        // After this, any dereference of these fields throws NullPointerException, so nothing may
        // touch them once the views are unbound.
        target.back = null;
        target.tvCancel = null;
        target.tvEdit = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
