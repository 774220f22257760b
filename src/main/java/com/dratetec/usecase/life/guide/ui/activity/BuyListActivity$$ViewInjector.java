/*
 * Looks up BuyListActivity's back button, title and list view in source and assigns them to its
 * fields, and sends back clicks to onViewClicked through a debouncing listener. reset nulls the
 * three fields and leaves the listener on the back view.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class BuyListActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.BuyListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The ListView is bound without a listener; what it shows comes from the adapter
    // BuyListActivity sets on it.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.listview = null;
  }
}
