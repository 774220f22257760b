/*
 * Binds each view field of BusinessListViewAdapter.ViewHolder to its view in a row by resource id,
 * and clears those fields again in reset. Several fields are bound to ids whose names differ from
 * the field names, for example iv_icon to bein_item_business_url.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class BusinessListViewAdapter$ViewHolder$$ViewInjector<T extends BusinessListViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, using the quoted field description, if the row has no view with that
   * id; castView then converts the found view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.bein_item_business_url, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.bein_item_business_url, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.bein_item_business_name, "field 'tv_bname'");
    target.tv_bname = finder.castView(view, R.id.bein_item_business_name, "field 'tv_bname'");
    view = finder.findRequiredView(source, R.id.bein__horizontal_shops_type, "field 'tv_btype'");
    target.tv_btype = finder.castView(view, R.id.bein__horizontal_shops_type, "field 'tv_btype'");
    view = finder.findRequiredView(source, R.id.bein__horizontal_button, "field 'btn_into'");
    target.btn_into = finder.castView(view, R.id.bein__horizontal_button, "field 'btn_into'");
    view = finder.findRequiredView(source, R.id.bein_main_top_loc, "field 'tv_loc'");
    target.tv_loc = finder.castView(view, R.id.bein_main_top_loc, "field 'tv_loc'");
    view = finder.findRequiredView(source, R.id.type_level, "field 'iv_level'");
    target.iv_level = finder.castView(view, R.id.type_level, "field 'iv_level'");
    view = finder.findRequiredView(source, R.id.type_imagurl, "field 'type_imagurl'");
    target.type_imagurl = finder.castView(view, R.id.type_imagurl, "field 'type_imagurl'");
  }

  /**
   * Sets every field bound in inject back to null so the holder drops its references to the row's
   * views.
   */
  @Override public void reset(T target) {
    target.iv_bg = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_bname = null;
    target.tv_btype = null;
    target.btn_into = null;
    target.tv_loc = null;
    target.iv_level = null;
    target.type_imagurl = null;
  }
}
