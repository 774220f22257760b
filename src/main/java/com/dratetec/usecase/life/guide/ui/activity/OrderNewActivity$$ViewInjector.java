/*
 * Binds the four views of OrderNewActivity by id into its fields and routes a click on each of
 * them to target.OnClick, so the activity handles all taps in one switch. inject has to run after
 * the layout is set, because findRequiredView fails when an id is absent, and reset clears the
 * fields afterwards.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class OrderNewActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.OrderNewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what appears in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tv_shopName' and method 'OnClick'");
    target.tv_shopName = finder.castView(view, R.id.tv_shopName, "field 'tv_shopName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_all, "field 'tv_order_all' and method 'OnClick'");
    target.tv_order_all = finder.castView(view, R.id.tv_order_all, "field 'tv_order_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_single, "field 'tv_order_single' and method 'OnClick'");
    target.tv_order_single = finder.castView(view, R.id.tv_order_single, "field 'tv_order_single'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.iv_back = null;
    target.tv_shopName = null;
    target.tv_order_all = null;
    target.tv_order_single = null;
  }
}
