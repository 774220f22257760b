/*
 * Binds the eight views of a today-activity row to the fields of TribeTodayAdapter.ViewHolder when
 * the holder's constructor calls ButterKnife.inject, and clears them in reset. All eight ids must
 * exist in the row it is given; several are the same ids the square-item row uses.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class TribeTodayAdapter$ViewHolder$$ViewInjector<T extends TribeTodayAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair finds a required view by id and casts it to the field's type; the quoted field name
   * labels the failure if the id is missing or the type differs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_url, "field 'iv_icon'");
    target.iv_icon = (ImageView) finder.castView(view, R.id.bein_item_business_url, "field 'iv_icon'");
    view = (View) finder.findRequiredView(source, R.id.bein_person_all_item_type, "field 'iv_type'");
    target.iv_type = (ImageView) finder.castView(view, R.id.bein_person_all_item_type, "field 'iv_type'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_name, "field 'tv_bname'");
    target.tv_bname = (TextView) finder.castView(view, R.id.bein_item_business_name, "field 'tv_bname'");
    view = (View) finder.findRequiredView(source, R.id.bein__horizontal_shops_type, "field 'tv_btype'");
    target.tv_btype = (TextView) finder.castView(view, R.id.bein__horizontal_shops_type, "field 'tv_btype'");
    // btn_into is bound as a Button, so the layout's view with this id must be one.
    view = (View) finder.findRequiredView(source, R.id.bein__horizontal_button, "field 'btn_into'");
    target.btn_into = (Button) finder.castView(view, R.id.bein__horizontal_button, "field 'btn_into'");
    view = (View) finder.findRequiredView(source, R.id.bein_main_top_loc, "field 'tv_loc'");
    target.tv_loc = (TextView) finder.castView(view, R.id.bein_main_top_loc, "field 'tv_loc'");
  }

  /**
   * Drops all eight view references set by inject.
   */
  @Override public void reset(T target) {
    target.iv_bg = null;
    target.iv_icon = null;
    target.iv_type = null;
    target.tv_title = null;
    target.tv_bname = null;
    target.tv_btype = null;
    target.btn_into = null;
    target.tv_loc = null;
  }
}
