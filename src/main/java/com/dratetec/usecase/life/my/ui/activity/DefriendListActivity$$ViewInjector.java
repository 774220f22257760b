/*
 * Binds the three views DefriendListActivity uses from its layout. inject looks up each required
 * view by id in the source and casts it into the matching target field. reset sets those same
 * fields to null. The quoted field names only label the finder's error when a view is missing or
 * has the wrong type.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class DefriendListActivity$$ViewInjector<T extends DefriendListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  @Override public void reset(T target) {
    target.etSearch = null;
    target.tvTitle = null;
    target.mPullToRefreshListView = null;
  }
}
