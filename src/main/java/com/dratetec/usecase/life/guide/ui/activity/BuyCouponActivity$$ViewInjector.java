/*
 * Binds the views of BuyCouponActivity's layout to its fields and sends clicks on three of them to
 * its onViewClicked method. inject looks up each id in source through the ButterKnife finder,
 * which fails when a required view is absent, casts the view to the field's type and assigns it.
 * reset only nulls the five fields and leaves the click listeners on the views.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class BuyCouponActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.BuyCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if the id is missing from source, so it
    // names both the field and the method bound here.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The pull-to-refresh list gets no listener here; only back, tv_price and tv_order are wired
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.mPullToRefreshListView = null;
    target.tvPrice = null;
    target.tvOrder = null;
  }
}
