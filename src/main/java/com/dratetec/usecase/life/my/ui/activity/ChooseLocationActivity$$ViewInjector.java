/*
 * Binds the location picker's title text, back image and pull-to-refresh list into a
 * ChooseLocationActivity's fields. inject fails on any missing id, because each lookup is
 * required, and reset sets all three fields back to null. No click listeners are attached here;
 * the activity wires the back image itself.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class ChooseLocationActivity$$ViewInjector<T extends ChooseLocationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.mPullToRefreshListView = null;
  }
}
