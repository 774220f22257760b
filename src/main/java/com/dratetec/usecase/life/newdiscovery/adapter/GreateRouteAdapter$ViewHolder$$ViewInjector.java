/*
 * Fills a GreateRouteAdapter.ViewHolder through ButterKnife. inject looks up each of the holder's
 * six views by id in the source view and casts it into the matching field. reset sets all six
 * fields back to null.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class GreateRouteAdapter$ViewHolder$$ViewInjector<T extends GreateRouteAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted text names the
    // field in that error.
    view = (View) finder.findRequiredView(source, R.id.bein_create_route_add, "field 'ivadd'");
    target.ivadd = finder.castView(view, R.id.bein_create_route_add, "field 'ivadd'");
    view = (View) finder.findRequiredView(source, R.id.bein_create_route_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.bein_create_route_image, "field 'ivImage'");
    view = (View) finder.findRequiredView(source, R.id.bein_create_route_type, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.bein_create_route_type, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.bein_create_route_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.bein_create_route_level, "field 'ivLevel'");
    view = (View) finder.findRequiredView(source, R.id.bein_create_route_lv_text, "field 'tvLvText'");
    target.tvLvText = finder.castView(view, R.id.bein_create_route_lv_text, "field 'tvLvText'");
    view = (View) finder.findRequiredView(source, R.id.bein_create_route_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.bein_create_route_name, "field 'tvName'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.ivadd = null;
    target.ivImage = null;
    target.tvAddress = null;
    target.ivLevel = null;
    target.tvLvText = null;
    target.tvName = null;
  }
}
