/*
 * Binds the views of RecommendIncomingActivity. inject finds the back button, the title text and
 * the pull-to-refresh list by resource id and fails if any is missing. It casts each one into the
 * target's fields and gives the back view a debouncing listener that calls the activity's onClick.
 * reset nulls those three fields. The activity reads mPullToRefreshListView only after inject has
 * run.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class RecommendIncomingActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.RecommendIncomingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Attached before view is reused for the next lookup, so the listener lands on the back button
    // and not on the title or the list.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  /**
   * Clears the same three fields that inject set. Anything the activity derives from them, such as
   * its inner ListView, is left alone.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.mPullToRefreshListView = null;
  }
}
