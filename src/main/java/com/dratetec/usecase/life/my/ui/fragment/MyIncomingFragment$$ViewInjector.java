/*
 * Binds six views of the inflated layout into MyIncomingFragment fields and routes clicks on four
 * of them to its onClick. reset clears the same six fields, so the fragment no longer holds these
 * views after its own view is gone.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class MyIncomingFragment$$ViewInjector<T extends MyIncomingFragment> implements ButterKnife.Injector<T> {

  /**
   * Each lookup fails through findRequiredView, naming the quoted field, if its id is missing from
   * the source view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onClick'");
    target.recommend = (TextView) finder.castView(view, R.id.recommend, "field 'recommend'");
    // Clicks pass through DebouncingOnClickListener, which drops repeat clicks that arrive in
    // quick succession, and then reach target.onClick with the clicked view. onClick therefore
    // tells the sources apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity, "field 'activity' and method 'onClick'");
    target.activity = (TextView) finder.castView(view, R.id.activity, "field 'activity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // linearMonth and lin_time are bound without click handlers.
    view = finder.findRequiredView(source, R.id.linear_month, "field 'linearMonth'");
    target.linearMonth = (LinearLayout) finder.castView(view, R.id.linear_month, "field 'linearMonth'");
    view = finder.findRequiredView(source, R.id.tv_timeStart, "field 'tv_timeStart' and method 'onClick'");
    target.tv_timeStart = (TextView) finder.castView(view, R.id.tv_timeStart, "field 'tv_timeStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_timeEnd, "field 'tv_timeEnd' and method 'onClick'");
    target.tv_timeEnd = (TextView) finder.castView(view, R.id.tv_timeEnd, "field 'tv_timeEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_time, "field 'lin_time'");
    target.lin_time = (LinearLayout) finder.castView(view, R.id.lin_time, "field 'lin_time'");
  }

  /**
   * Sets every bound field to null. MyIncomingFragment calls ButterKnife.reset in onDestroyView,
   * and these fields must not be used after that.
   */
  @Override public void reset(T target) {
    target.recommend = null;
    target.activity = null;
    target.linearMonth = null;
    target.tv_timeStart = null;
    target.tv_timeEnd = null;
    target.lin_time = null;
  }
}
