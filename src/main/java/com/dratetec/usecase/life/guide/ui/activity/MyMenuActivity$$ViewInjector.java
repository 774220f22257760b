/*
 * Binds the menu screen's view fields from its inflated layout and clears them again. ButterKnife
 * calls inject with a finder and a source after the target's content view is set, and calls reset
 * when the target is torn down. inject looks up each id, fails if the view is missing, and casts
 * it to the field's declared type. reset nulls the same seventeen fields, so the target holds no
 * views afterward.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MyMenuActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.MyMenuActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * The source is the object the finder searches, here the activity itself as passed by
   * ButterKnife.inject(this). Each lookup passes a field description that ButterKnife puts into
   * its error message when the view is absent or has the wrong type, so that text should follow
   * the field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.top_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.menu_num_tv, "field 'menu_num_tv'");
    target.menu_num_tv = finder.castView(view, R.id.menu_num_tv, "field 'menu_num_tv'");
    view = finder.findRequiredView(source, R.id.iv_add_cart, "field 'shopCart'");
    target.shopCart = finder.castView(view, R.id.iv_add_cart, "field 'shopCart'");
    // cartFrame and titleLayout are declared as plain View, so the found view is assigned without
    // a cast.
    view = finder.findRequiredView(source, R.id.cart_frame, "field 'cartFrame'");
    target.cartFrame = view;
    view = finder.findRequiredView(source, R.id.tv_count_price, "field 'buyNumView'");
    target.buyNumView = finder.castView(view, R.id.tv_count_price, "field 'buyNumView'");
    view = finder.findRequiredView(source, R.id.tv_minprice, "field 'tvMinprice'");
    target.tvMinprice = finder.castView(view, R.id.tv_minprice, "field 'tvMinprice'");
    view = finder.findRequiredView(source, R.id.price_sum_view, "field 'mPriceSumView'");
    target.mPriceSumView = finder.castView(view, R.id.price_sum_view, "field 'mPriceSumView'");
    view = finder.findRequiredView(source, R.id.selected_view, "field 'selectedView'");
    target.selectedView = finder.castView(view, R.id.selected_view, "field 'selectedView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = view;
    view = finder.findRequiredView(source, R.id.title_layout_catalog, "field 'title'");
    target.title = finder.castView(view, R.id.title_layout_catalog, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top_hint, "field 'rl_top_hint'");
    target.rl_top_hint = finder.castView(view, R.id.rl_top_hint, "field 'rl_top_hint'");
    view = finder.findRequiredView(source, R.id.top_icon, "field 'top_icon'");
    target.top_icon = finder.castView(view, R.id.top_icon, "field 'top_icon'");
    view = finder.findRequiredView(source, R.id.top_name, "field 'top_name'");
    target.top_name = finder.castView(view, R.id.top_name, "field 'top_name'");
    view = finder.findRequiredView(source, R.id.top_gname, "field 'top_gname'");
    target.top_gname = finder.castView(view, R.id.top_gname, "field 'top_gname'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The iv_title_share field is bound to the iv_title_search id, so renaming either side must
    // keep this pairing.
    view = finder.findRequiredView(source, R.id.iv_title_search, "field 'iv_title_share'");
    target.iv_title_share = finder.castView(view, R.id.iv_title_search, "field 'iv_title_share'");
  }

  /**
   * Must clear exactly the fields that inject set; a field added to inject but left out here keeps
   * its view referenced after reset.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.menu_num_tv = null;
    target.shopCart = null;
    target.cartFrame = null;
    target.buyNumView = null;
    target.tvMinprice = null;
    target.mPriceSumView = null;
    target.selectedView = null;
    target.titleLayout = null;
    target.title = null;
    target.tvTitle = null;
    target.rl_top_hint = null;
    target.top_icon = null;
    target.top_name = null;
    target.top_gname = null;
    target.back = null;
    target.iv_title_share = null;
  }
}
