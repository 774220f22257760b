/*
 * Binds the five views of a square-item row to the fields of TribeSquareItemAdapter.ViewHolder2,
 * and clears them again; ButterKnife.inject in the holder's constructor drives inject, and reset
 * undoes it.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class TribeSquareItemAdapter$ViewHolder2$$ViewInjector<T extends TribeSquareItemAdapter.ViewHolder2> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id in source and cast to its field type; the quoted field name is
   * the text used if the id is absent or the view has another type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_url, "field 'ivUrl'");
    target.ivUrl = (ImageView) finder.castView(view, R.id.bein_item_business_url, "field 'ivUrl'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_level, "field 'ivLevel'");
    target.ivLevel = (ImageView) finder.castView(view, R.id.bein_item_business_level, "field 'ivLevel'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.bein_item_business_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.bein__horizontal_shops_type, "field 'tvSub'");
    target.tvSub = (TextView) finder.castView(view, R.id.bein__horizontal_shops_type, "field 'tvSub'");
    view = (View) finder.findRequiredView(source, R.id.bein__horizontal_button, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, R.id.bein__horizontal_button, "field 'btnOk'");
  }

  /**
   * Nulls every field set by inject, so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.ivUrl = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvSub = null;
    target.btnOk = null;
  }
}
