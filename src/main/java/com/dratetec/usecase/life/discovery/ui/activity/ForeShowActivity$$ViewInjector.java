/*
 * Binds the seven view fields of a ForeShowActivity to the views with matching ids in the given
 * source, and sends clicks on four of them (close, icon, time, foreshow) to the activity's single
 * onViewClicked handler. The layout has to be set before inject runs, because every lookup is
 * required and fails when the id is missing. reset clears the same seven fields so the activity no
 * longer holds its views.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ForeShowActivity$$ViewInjector<T extends ForeShowActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method that needed it for that error. The same view is then cast to the field's type.
    view = finder.findRequiredView(source, R.id.pop_window_live_to_live_close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.pop_window_live_to_live_close, "field 'close'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pop_window_live_to_live_icon, "field 'icon' and method 'onViewClicked'");
    target.icon = finder.castView(view, R.id.pop_window_live_to_live_icon, "field 'icon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // input gets no click listener and is only bound; linAdd below is treated the same way.
    view = finder.findRequiredView(source, R.id.pop_window_live_to_live_input, "field 'input'");
    target.input = finder.castView(view, R.id.pop_window_live_to_live_input, "field 'input'");
    view = finder.findRequiredView(source, R.id.pop_window_fore_show_time_input, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.pop_window_fore_show_time_input, "field 'time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pop_window_live_to_live_lin_add, "field 'linAdd'");
    target.linAdd = finder.castView(view, R.id.pop_window_live_to_live_lin_add, "field 'linAdd'");
    view = finder.findRequiredView(source, R.id.pop_window_live_to_live_start, "field 'foreshow' and method 'onViewClicked'");
    target.foreshow = finder.castView(view, R.id.pop_window_live_to_live_start, "field 'foreshow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // linForeshow is the layout root, whose background ForeShowActivity.initViews makes partly
    // transparent.
    view = finder.findRequiredView(source, R.id.activity_fore_show, "field 'linForeshow'");
    target.linForeshow = finder.castView(view, R.id.activity_fore_show, "field 'linForeshow'");
  }

  /**
   * Nulls exactly the fields inject assigned, and in the same order.
   */
  @Override public void reset(T target) {
    target.close = null;
    target.icon = null;
    target.input = null;
    target.time = null;
    target.linAdd = null;
    target.foreshow = null;
    target.linForeshow = null;
  }
}
