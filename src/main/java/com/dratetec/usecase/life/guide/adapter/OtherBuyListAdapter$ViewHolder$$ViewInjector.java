/*
 * Binds the views of one OtherBuyListAdapter group row to its ViewHolder fields and clears them
 * again. inject finds each view by resource id, casts it to the field type and assigns it; reset
 * nulls every field.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class OtherBuyListAdapter$ViewHolder$$ViewInjector<T extends OtherBuyListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a missing id fails with a message naming the field; list_goods
   * supplies the nested list view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bname, "field 'tv_Name'");
    target.tv_Name = finder.castView(view, R.id.tv_bname, "field 'tv_Name'");
    view = finder.findRequiredView(source, R.id.list_goods, "field 'lsitView'");
    target.lsitView = finder.castView(view, R.id.list_goods, "field 'lsitView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    view = finder.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
    target.title_ll = finder.castView(view, R.id.title_ll, "field 'title_ll'");
    view = finder.findRequiredView(source, R.id.bottom_price_rl, "field 'bottom_price_rl'");
    target.bottom_price_rl = finder.castView(view, R.id.bottom_price_rl, "field 'bottom_price_rl'");
  }

  /**
   * Clears the six fields that inject sets.
   */
  @Override public void reset(T target) {
    target.tv_Name = null;
    target.lsitView = null;
    target.tv_price = null;
    target.tv_order = null;
    target.title_ll = null;
    target.bottom_price_rl = null;
  }
}
