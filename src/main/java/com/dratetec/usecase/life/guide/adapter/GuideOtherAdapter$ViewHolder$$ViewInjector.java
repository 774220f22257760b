/*
 * Binds the nine view fields of GuideOtherAdapter.ViewHolder to the views of one row by resource
 * id. ButterKnife.inject(this, view) in the holder's constructor finds this class by its name and
 * calls inject. The quoted field names appear only in error messages.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class GuideOtherAdapter$ViewHolder$$ViewInjector<T extends GuideOtherAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView fails if the id is absent from source, and
   * castView converts the view to the field's declared type. The fields are assigned directly, so
   * they must not be private in ViewHolder.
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
    view = finder.findRequiredView(source, R.id.bein_item_business_type, "field 'tv_businType'");
    target.tv_businType = finder.castView(view, R.id.bein_item_business_type, "field 'tv_businType'");
    view = finder.findRequiredView(source, R.id.bein_item_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.bein_item_level, "field 'ivLevel'");
  }

  /**
   * Sets every bound field back to null, dropping the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.iv_bg = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_bname = null;
    target.tv_btype = null;
    target.btn_into = null;
    target.tv_loc = null;
    target.tv_businType = null;
    target.ivLevel = null;
  }
}
