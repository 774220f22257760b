/*
 * Binds the views of LaunchMakeActivity's layout to its fields and routes clicks on seven of those
 * views to its single onViewClicked handler. ButterKnife runs inject when the activity calls
 * ButterKnife.inject(this) after setContentView. Some views get both a field and a listener, some
 * only a field, and four container views only a listener. reset clears the fields again but leaves
 * the listeners attached to the views.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

/**
 * Generic over T so the same bindings also serve any subclass of LaunchMakeActivity; the fields it
 * writes are package-private, so this class must live in the activity's package.
 */
public class LaunchMakeActivity$$ViewInjector<T extends LaunchMakeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given description when the id is
   * absent, so every id here must exist in the inflated layout before injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused, so each listener must be attached before the variable is
    // reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These three views are bound as fields only; their behaviour is wired by the activity itself,
    // for example cb in setListeners.
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Label that onActivityResult fills with the chosen address.
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_loc_text, "field 'tvLocText'");
    target.tvLocText = finder.castView(view, R.id.bein_activity_launch_mark_loc_text, "field 'tvLocText'");
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_iv_pyq, "field 'ivPYQ'");
    target.ivPYQ = finder.castView(view, R.id.bein_activity_launch_mark_iv_pyq, "field 'ivPYQ'");
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_tv_pyq, "field 'tvPYQ'");
    target.tvPYQ = finder.castView(view, R.id.bein_activity_launch_mark_tv_pyq, "field 'tvPYQ'");
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_iv_qq, "field 'ivQQ'");
    target.ivQQ = finder.castView(view, R.id.bein_activity_launch_mark_iv_qq, "field 'ivQQ'");
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.bein_activity_launch_mark_tv_qq, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_iv_wb, "field 'ivWB'");
    target.ivWB = finder.castView(view, R.id.bein_activity_launch_mark_iv_wb, "field 'ivWB'");
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_tv_wb, "field 'tvWB'");
    target.tvWB = finder.castView(view, R.id.bein_activity_launch_mark_tv_wb, "field 'tvWB'");
    // The location row and the three share rows are click targets only, with no field, which is
    // why reset has no entry for them.
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_loc, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_lin_wb, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_lin_qq, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_activity_launch_mark_lin_pyq, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the thirteen bound fields so the activity no longer holds its views; any later use of a
   * field after this would see null.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvOk = null;
    target.etInput = null;
    target.recycler = null;
    target.cb = null;
    target.tvSelect = null;
    target.tvLocText = null;
    target.ivPYQ = null;
    target.tvPYQ = null;
    target.ivQQ = null;
    target.tvQQ = null;
    target.ivWB = null;
    target.tvWB = null;
  }
}
