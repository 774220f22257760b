/*
 * Looks up the search box and the pull-to-refresh list in a FocusFragment's view and stores them
 * in its fields, failing if either id is absent; reset sets both fields back to null so the
 * fragment keeps no views once its view is gone.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class FocusFragment$$ViewInjector<T extends FocusFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  @Override public void reset(T target) {
    target.etSearch = null;
    target.mPullToRefreshListView = null;
  }
}
