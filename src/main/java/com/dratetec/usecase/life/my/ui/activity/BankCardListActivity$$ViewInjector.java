/*
 * Binds BankCardListActivity's views: inject looks up each view by resource id in source, casts it
 * to the field's type and stores it on target. For the back button, cancel, edit and delete views
 * it also attaches a listener that passes clicks to target.onClick. reset clears the same five
 * fields, so the activity holds no views after unbinding. inject needs the layout already set,
 * which BankCardListActivity.onCreate does before calling ButterKnife.inject.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class BankCardListActivity$$ViewInjector<T extends BankCardListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed id stops injection instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list gets no listener here; its item and refresh listeners are set in setListeners.
        view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
        target.mPullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tvCancel = null;
        target.tvEdit = null;
        target.ivBack = null;
        target.mPullToRefreshListView = null;
        target.btnDelete = null;
    }
}
