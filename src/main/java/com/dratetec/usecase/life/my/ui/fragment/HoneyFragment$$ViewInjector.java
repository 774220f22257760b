/*
 * Binds the pull-to-refresh list view from the inflated layout into HoneyFragment and clears it
 * again on reset.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class HoneyFragment$$ViewInjector<T extends HoneyFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, findRequiredView fails at inject time and names the quoted field.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
  }
}
