/*
 * Binds MenuActivity's view fields to views found by id in source, and routes clicks on back,
 * tvSubmit and ivShoppingCart to the activity's onViewClicked. inject fills ten fields and
 * attaches three listeners, and reset sets those same ten fields back to null.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class MenuActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.MenuActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, so each listener must be attached right
    // after its own lookup, before view is reassigned; otherwise it would land on the next view.
    View view;
    // findRequiredView reports a missing id with this description text, so a layout without
    // R.id.back fails here instead of leaving back null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // handled, so a quick burst of taps calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The R.id.iv_title_search view fills the iv_title_share field, and the field name is the one
    // used in the error text.
    view = finder.findRequiredView(source, R.id.iv_title_search, "field 'iv_title_share'");
    target.iv_title_share = finder.castView(view, R.id.iv_title_search, "field 'iv_title_share'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onViewClicked'");
    target.ivShoppingCart = finder.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_buynum, "field 'tvBuynum'");
    target.tvBuynum = finder.castView(view, R.id.tv_buynum, "field 'tvBuynum'");
    view = finder.findRequiredView(source, R.id.fl_shopping_cart, "field 'flShoppingCart'");
    target.flShoppingCart = finder.castView(view, R.id.fl_shopping_cart, "field 'flShoppingCart'");
  }

  /**
   * Only fields are cleared here; the click listeners set in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.iv_title_share = null;
    target.tvTitle = null;
    target.llTab = null;
    target.scrollView = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.ivShoppingCart = null;
    target.tvBuynum = null;
    target.flShoppingCart = null;
  }
}
