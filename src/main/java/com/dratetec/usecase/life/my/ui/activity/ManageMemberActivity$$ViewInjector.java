/*
 * Binds the member-management screen's views for ButterKnife. inject finds the back button, the
 * title text and the pull-to-refresh list in the source and stores each in the target's field. It
 * also sends back-button taps to the target's onViewClicked(). reset sets the same three fields
 * back to null. findRequiredView uses its description text to report a missing id.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class ManageMemberActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.ManageMemberActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
    // taps on back call onViewClicked() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  /**
   * Clears exactly the fields inject assigned, so the activity keeps no view references after
   * reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.mPullToRefreshListView = null;
  }
}
