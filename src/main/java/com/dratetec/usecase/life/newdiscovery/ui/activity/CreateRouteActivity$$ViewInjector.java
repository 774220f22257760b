/*
 * Binds CreateRouteActivity's views for ButterKnife. inject looks up each id in the source, casts
 * the view to the field's type and stores it on the target. It also wires the title's right text
 * and the back view to the target's onClick through debouncing listeners. reset later nulls the
 * stored fields. The activity calls inject after setContentView and reset in onDestroy.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class CreateRouteActivity$$ViewInjector<T extends CreateRouteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the layout that was set.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    ((TextView) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.bein_activity_create_route_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.bein_activity_create_route_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.bein_activity_create_route_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.bein_activity_create_route_search, "field 'ivSearch'");
    // The back view is not stored in any field; only its listener is attached, so reset has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.mPullToRefreshListView = null;
    target.etInput = null;
    target.ivSearch = null;
  }
}
