/*
 * Binds the six row views of the menu list's ViewHolder from an inflated row. inject looks up each
 * id through the ButterKnife finder, which requires the view to exist and casts it to the field's
 * type. reset nulls the same fields so the holder drops its view references.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MenuOtherListAdapter$ViewHolder$$ViewInjector<T extends MenuOtherListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the row view that the holder's constructor passes to ButterKnife.inject.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field being bound, so a missing id in the row layout reports
    // which field failed.
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus'");
    target.ivMinus = finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivMinus = null;
    target.etInput = null;
    target.ivAdd = null;
  }
}
