/*
 * Binds the report screen's back icon, confirm text and input text to the activity's fields and
 * sends clicks on all three to the activity's onClick. reset clears those fields again.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ReportOthersActivity$$ViewInjector<T extends ReportOthersActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // each of the three views must exist.
    view = finder.findRequiredView(source, R.id.activity_report_others_left, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.activity_report_others_left, "field 'iv_back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_report_others_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = finder.castView(view, R.id.activity_report_others_ok, "field 'tv_ok'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_report_others_input, "field 'tv_input' and method 'onClick'");
    target.tv_input = finder.castView(view, R.id.activity_report_others_input, "field 'tv_input'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.iv_back = null;
    target.tv_ok = null;
    target.tv_input = null;
  }
}
