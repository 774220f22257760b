/*
 * Binds the five views of a CartOverLordAdapter row holder to views found in the inflated row
 * layout, and unbinds them again. ButterKnife.inject in the holder's constructor reaches inject
 * here, which must run before any holder field is read; reset sets every field back to null.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class CartOverLordAdapter$ViewHolder$$ViewInjector<T extends CartOverLordAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
  /**
   * Each view is first looked up as required, so a layout missing one of these ids fails with the
   * quoted field name, and it is then cast to the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = (View) finder.findRequiredView(source, R.id.tv_menuName, "field 'tvMenuName'");
    target.tvMenuName = (TextView) finder.castView(view, R.id.tv_menuName, "field 'tvMenuName'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_minPrice, "field 'tvMinPrice'");
    target.tvMinPrice = (TextView) finder.castView(view, R.id.tv_minPrice, "field 'tvMinPrice'");
    view = (View) finder.findRequiredView(source, R.id.bein_menu_goods_add, "field 'cbSelect'");
    target.cbSelect = (ImageView) finder.castView(view, R.id.bein_menu_goods_add, "field 'cbSelect'");
  }

  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.tvMenuName = null;
    target.tvPrice = null;
    target.tvMinPrice = null;
    target.cbSelect = null;
  }
}
