/*
 * Binds the task list screen's back button, title and five task text views to fields of
 * TaskListActivity by view id, and nulls them on reset. Clicks on back, tv_sign, tv_feed and the
 * explain view all go through debouncing listeners to the single onViewClicked(View), which tells
 * them apart by id.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class TaskListActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.TaskListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails if its id is missing, so every id listed here must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is passed on so that onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feed, "field 'tvFeed' and method 'onViewClicked'");
    target.tvFeed = finder.castView(view, R.id.tv_feed, "field 'tvFeed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // The explain view is looked up only to attach its click listener; it has no field, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bein_my_task_explain, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.tvSign = null;
    target.tvFeed = null;
    target.tvShare = null;
    target.tvReply = null;
    target.tvRead = null;
  }
}
