/*
 * Binds the menu screen's layout views to its annotated fields and wires three of them to the
 * screen's click handler, in ButterKnife's generated-injector form. inject looks up each id in the
 * source, casts the view to the field's type and assigns it on the target. reset sets the same
 * thirteen fields back to null so the target stops holding the views.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class MenuOtherActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.MenuOtherActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the source, so
   * every id here must exist in the inflated layout; castView fails the same way when the view's
   * class doesn't match the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The back button, the submit text and the cart icon all share one handler, which tells them
    // apart by view id. The debouncing listener drops a repeat click that arrives before the
    // previous click has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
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
    // The banner and its icon and text views are filled by the activity when another member's cart
    // change arrives over the socket.
    view = finder.findRequiredView(source, R.id.rl_top_hint, "field 'rl_top_hint'");
    target.rl_top_hint = finder.castView(view, R.id.rl_top_hint, "field 'rl_top_hint'");
    view = finder.findRequiredView(source, R.id.top_icon, "field 'top_icon'");
    target.top_icon = finder.castView(view, R.id.top_icon, "field 'top_icon'");
    view = finder.findRequiredView(source, R.id.top_name, "field 'top_name'");
    target.top_name = finder.castView(view, R.id.top_name, "field 'top_name'");
    view = finder.findRequiredView(source, R.id.top_gname, "field 'top_gname'");
    target.top_gname = finder.castView(view, R.id.top_gname, "field 'top_gname'");
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.llTab = null;
    target.scrollView = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.ivShoppingCart = null;
    target.tvBuynum = null;
    target.flShoppingCart = null;
    target.rl_top_hint = null;
    target.top_icon = null;
    target.top_name = null;
    target.top_gname = null;
  }
}
