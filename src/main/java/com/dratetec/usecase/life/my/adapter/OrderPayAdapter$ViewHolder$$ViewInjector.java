/*
 * Binds the nine row views of the pay-list adapter's holder and clears them again. ButterKnife
 * calls inject with the row view as source when the holder is built, and reset to drop the
 * references. Every field is tied to one layout id and typed by its declaration.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class OrderPayAdapter$ViewHolder$$ViewInjector<T extends OrderPayAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each view is fetched with findRequiredView, so the bein_order_pay_item layout must contain all
   * nine ids or binding fails. castView then casts each view to its field type: ImageView,
   * TextView, LinearLayout or Button.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.lin_top, "field 'lin_top'");
    target.lin_top = finder.castView(view, R.id.lin_top, "field 'lin_top'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
  }

  /**
   * Nulls all nine fields assigned in inject, so the holder no longer references the row's views.
   */
  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.tvShopName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.lin_top = null;
    target.btnPay = null;
    target.btnCancel = null;
  }
}
