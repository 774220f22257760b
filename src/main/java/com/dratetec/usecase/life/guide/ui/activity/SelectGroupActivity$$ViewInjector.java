/*
 * Binds the group selection screen's views onto the activity's fields and routes clicks on five of
 * them to its onViewClicked handler. inject looks up each required view by id, casts it and
 * assigns it. For the clickable views, it also installs a debouncing listener that forwards the
 * clicked view. reset nulls all eight fields.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class SelectGroupActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.SelectGroupActivity> implements ButterKnife.Injector<T> {

	/**
	 * The ids back, tv_cancel, tv_edit, tv_ok and tv_all get click handlers; tv_title, et_search
	 * and the refreshable list are only bound. A missing id fails at its findRequiredView call.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		// ButterKnife's debouncing listener drops rapid repeat clicks and passes the view on, so
		// onViewClicked can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
		target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
		target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
		target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
		target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
		view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
		target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
	}

	/**
	 * Only the field references are cleared; the click listeners set in inject stay attached to
	 * their views.
	 */
	@Override public void reset(T target) {
		target.back = null;
		target.tvCancel = null;
		target.tvTitle = null;
		target.tvEdit = null;
		target.tvOk = null;
		target.tvAll = null;
		target.etSearch = null;
		target.mPullToRefreshListView = null;
	}
}
