/*
 * Binds DiscussActivity's header buttons and comment list to the views in its layout, and nulls
 * them again on reset. inject looks up each required view by id, casts it and stores it in the
 * matching field of the target. The back, like, share and collect views also get a debouncing
 * click listener that forwards to the target's single onViewClicked, which branches on the view
 * id. The list view is bound as a field only. reset clears the same five fields so the activity
 * holds no view references afterwards.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class DiscussActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // if the id is not in the layout, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Repeat clicks are debounced before reaching onViewClicked, so a fast double tap does not
        // send two like or collect requests.
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Only stored as a field; its refresh listener is set in DiscussActivity.setListeners.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
  }

  /**
   * Clears the same five fields that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivLike = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.mPullToRefreshListView = null;
  }
}
