/*
 * Binds the views of one OtherBuyAdapter row to its ViewHolder fields and clears them again.
 * inject looks up each view by its resource id in the source, casts it to the field's type and
 * assigns it; reset sets every field back to null. The quoted field names are only used in the
 * messages raised when a lookup or cast fails.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class OtherBuyAdapter$ViewHolder$$ViewInjector<T extends OtherBuyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails with an error naming the field if the id is absent from the
   * inflated layout. Ids and field names do not always match, e.g. tvPriceNew feeds tvMinPrice and
   * tvNum2 feeds etInput.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPriceNew, "field 'tvMinPrice'");
    target.tvMinPrice = finder.castView(view, R.id.tvPriceNew, "field 'tvMinPrice'");
    view = finder.findRequiredView(source, R.id.tvPriceOld, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPriceOld, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ivReduce, "field 'ivMinus'");
    target.ivMinus = finder.castView(view, R.id.ivReduce, "field 'ivMinus'");
    view = finder.findRequiredView(source, R.id.tvNum2, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.tvNum2, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.iv_imgurl, "field 'imgUrl'");
    target.imgUrl = finder.castView(view, R.id.iv_imgurl, "field 'imgUrl'");
    view = finder.findRequiredView(source, R.id.user_url, "field 'img_user_Url'");
    target.img_user_Url = finder.castView(view, R.id.user_url, "field 'img_user_Url'");
  }

  /**
   * Nulls the same eight fields that inject sets, so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.tvMinPrice = null;
    target.tvPrice = null;
    target.ivMinus = null;
    target.etInput = null;
    target.ivAdd = null;
    target.imgUrl = null;
    target.img_user_Url = null;
  }
}
