/*
 * ButterKnife injector that fills the five view fields of ChooseLocationAdapter.ViewHolder from a
 * location row. It finds each view by id, casts it to the field's type and assigns it. reset nulls
 * the same fields. The holder's constructor call to ButterKnife.inject reaches this class by its
 * generated name.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class ChooseLocationAdapter$ViewHolder$$ViewInjector<T extends ChooseLocationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView throw, and the quoted field name identifies which binding
   * failed.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bein_choose_location_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.bein_choose_location_image, "field 'ivImage'");
    view = (View) finder.findRequiredView(source, R.id.bein_choose_location_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.bein_choose_location_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.bein_choose_location_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.bein_choose_location_level, "field 'ivLevel'");
    view = (View) finder.findRequiredView(source, R.id.bein_choose_location_lv_text, "field 'tvLvText'");
    target.tvLvText = finder.castView(view, R.id.bein_choose_location_lv_text, "field 'tvLvText'");
    view = (View) finder.findRequiredView(source, R.id.bein_choose_location_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.bein_choose_location_name, "field 'tvName'");
  }

  /**
   * Drops all five view references, so the fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.ivImage = null;
    target.tvAddress = null;
    target.ivLevel = null;
    target.tvLvText = null;
    target.tvName = null;
  }
}
