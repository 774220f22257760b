/*
 * Binds the back button, the title view and the pull-to-refresh list of ActivityIncomingActivity
 * into its fields. Clicks on back go through a debouncing listener to the no-argument onClick, and
 * reset nulls the three fields that inject set.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ActivityIncomingActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.ActivityIncomingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails if the layout lacks this id; the listener is attached before view is reused
    // for the next lookup.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Calls the no-argument onClick, because back is the only clickable view bound here.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.mPullToRefreshListView = null;
  }
}
