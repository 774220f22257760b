/*
 * ButterKnife injector for TopAdapter.ViewHolder. inject looks up eight views in the given source
 * by resource id, casts each one to the type of its holder field and assigns it, and reset sets
 * those same fields back to null. Each lookup goes through findRequiredView, so injection fails if
 * the layout lacks any of the listed ids, and the quoted field name is what the failure message
 * reports.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class TopAdapter$ViewHolder$$ViewInjector<T extends TopAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Runs once per holder, through ButterKnife.inject in the ViewHolder constructor. Several fields
   * are bound to ids whose names differ from the field's name, for example iv_icon comes from
   * bein_item_business_url.
   */
  @Override public void inject(ButterKnife.Finder finder, final  T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.type_imagurl, "field 'type_imagurl'");
    target.type_imagurl = finder.castView(view, R.id.type_imagurl, "field 'type_imagurl'");
    view = finder.findRequiredView(source, R.id.type_level, "field 'type_level'");
    target.type_level = finder.castView(view, R.id.type_level, "field 'type_level'");
  }

  /**
   * Clears every field that inject set, which drops the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.iv_bg = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_bname = null;
    target.tv_btype = null;
    target.btn_into = null;
    target.type_imagurl = null;
    target.type_level = null;
  }
}
