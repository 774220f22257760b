/*
 * Binds the three row views of the goods-detail adapter's holder from its layout and clears them
 * again. ButterKnife calls inject with a finder and the row view as source, and reset when the
 * binding is released.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class OderDetailGoodsAdapter$ViewHolder$$ViewInjector<T extends OderDetailGoodsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up with findRequiredView, so a layout lacking tv_name, tv_count or
   * iv_item_goods_url fails here. castView then casts it to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_item_goods_url, "field 'ivUrl'");
    target.ivUrl = finder.castView(view, R.id.iv_item_goods_url, "field 'ivUrl'");
  }

  /**
   * Nulls every field set by inject so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.ivUrl = null;
  }
}
