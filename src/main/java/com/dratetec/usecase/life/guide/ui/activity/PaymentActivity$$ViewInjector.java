/*
 * Binds the payment screen's layout views to the matching fields of a PaymentActivity. It sends
 * clicks on the back arrow, the three pay-method rows, the confirm button and the discount check
 * boxes to the activity's single onViewClicked method. inject looks up each view by id through the
 * ButterKnife finder, casts it to the field's type and stores it, and reset clears every field
 * again. inject must run after the activity's layout is set, because every lookup is required.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.DrateTecListView;

/**
 * ButterKnife.Injector for PaymentActivity and its subclasses; the type parameter lets the same
 * code fill the PaymentActivity fields when the target is a subtype.
 */
public class PaymentActivity$$ViewInjector<T extends PaymentActivity> implements ButterKnife.Injector<T> {
    /**
     * Takes views from source through finder. Lookups run in field order and stop at the first
     * failure: findRequiredView throws when an id is absent from the layout, and castView throws
     * when the view is not the field's type. The quoted description names the field in that error.
     */
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
      // One scratch reference serves every lookup, and each click listener goes on the view found
      // just before it, so moving a setOnClickListener call away from its lookup would wire the
      // wrong view.
      View view;
      view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
      // DebouncingOnClickListener drops a second click that lands before the first has been
      // handled, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            // Each listener passes the clicked view on, and onViewClicked tells the sources apart
            // by view.getId().
            target.onViewClicked(p0);
          }
        });
      // Display-only fields are found and cast but get no listener.
      view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
      target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
      target.listview = (DrateTecListView) finder.castView(view, R.id.listview, "field 'listview'");
      view = (View) finder.findRequiredView(source, R.id.new_listview, "field 'moreListview'");
      target.moreListview = (DrateTecListView) finder.castView(view, R.id.new_listview, "field 'moreListview'");
      view = (View) finder.findRequiredView(source, R.id.lin_listview, "field 'linListview'");
      target.linListview = (LinearLayout) finder.castView(view, R.id.lin_listview, "field 'linListview'");
      view = (View) finder.findRequiredView(source, R.id.lin_include, "field 'linInclude'");
      target.linInclude = (LinearLayout) finder.castView(view, R.id.lin_include, "field 'linInclude'");
      view = (View) finder.findRequiredView(source, R.id.iv_wechat_sel, "field 'ivWechatSel'");
      target.ivWechatSel = (ImageView) finder.castView(view, R.id.iv_wechat_sel, "field 'ivWechatSel'");
      // The whole pay-method row is the click target; the tick ImageView found just above only
      // shows which row is selected.
      view = (View) finder.findRequiredView(source, R.id.rela_wechat, "field 'relaWechat' and method 'onViewClicked'");
      target.relaWechat = (RelativeLayout) finder.castView(view, R.id.rela_wechat, "field 'relaWechat'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
      view = (View) finder.findRequiredView(source, R.id.iv_alipay_sel, "field 'ivAlipaySel'");
      target.ivAlipaySel = (ImageView) finder.castView(view, R.id.iv_alipay_sel, "field 'ivAlipaySel'");
      view = (View) finder.findRequiredView(source, R.id.rela_alipay, "field 'relaAlipay' and method 'onViewClicked'");
      target.relaAlipay = (RelativeLayout) finder.castView(view, R.id.rela_alipay, "field 'relaAlipay'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
      view = (View) finder.findRequiredView(source, R.id.iv_union_sel, "field 'ivUnionSel'");
      target.ivUnionSel = (ImageView) finder.castView(view, R.id.iv_union_sel, "field 'ivUnionSel'");
      view = (View) finder.findRequiredView(source, R.id.rela_union, "field 'relaUnion' and method 'onViewClicked'");
      target.relaUnion = (RelativeLayout) finder.castView(view, R.id.rela_union, "field 'relaUnion'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
      // The confirm button shares the same handler; what it does depends on the activity's type
      // and payType at the moment of the click.
      view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
      target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
      view = (View) finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
      target.tvRed = (TextView) finder.castView(view, R.id.tv_red, "field 'tvRed'");
      view = (View) finder.findRequiredView(source, R.id.tv_red_price, "field 'tvRedPrice'");
      target.tvRedPrice = (TextView) finder.castView(view, R.id.tv_red_price, "field 'tvRedPrice'");
      // Clicking a check box both toggles it and calls onViewClicked, which then sets its checked
      // state from the activity's own selection index.
      view = (View) finder.findRequiredView(source, R.id.cb_red_envelope, "field 'cbRedEnvelope' and method 'onViewClicked'");
      target.cbRedEnvelope = (CheckBox) finder.castView(view, R.id.cb_red_envelope, "field 'cbRedEnvelope'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
      view = (View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
      target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
      view = (View) finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
      target.tvDiscountPrice = (TextView) finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
      view = (View) finder.findRequiredView(source, R.id.cb_discount, "field 'cbDiscount' and method 'onViewClicked'");
      target.cbDiscount = (CheckBox) finder.castView(view, R.id.cb_discount, "field 'cbDiscount'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
      view = (View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
      target.tvCoupon = (TextView) finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
      view = (View) finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
      target.tvCouponPrice = (TextView) finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
      view = (View) finder.findRequiredView(source, R.id.cb_coupon, "field 'cbCoupon' and method 'onViewClicked'");
      target.cbCoupon = (CheckBox) finder.castView(view, R.id.cb_coupon, "field 'cbCoupon'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    }

    /**
     * Nulls every field that inject set, dropping the activity's references to the views; the
     * click listeners stay attached to the views themselves. After reset, any code that reads
     * these fields sees null.
     */
    @Override public void reset(T target) {
      target.back = null;
      target.tvTitle = null;
      target.tvName = null;
      target.listview = null;
      target.moreListview = null;
      target.linListview = null;
      target.linInclude = null;
      target.ivWechatSel = null;
      target.relaWechat = null;
      target.ivAlipaySel = null;
      target.relaAlipay = null;
      target.ivUnionSel = null;
      target.relaUnion = null;
      target.btnOk = null;
      target.tvRed = null;
      target.tvRedPrice = null;
      target.cbRedEnvelope = null;
      target.tvDiscount = null;
      target.tvDiscountPrice = null;
      target.cbDiscount = null;
      target.tvCoupon = null;
      target.tvCouponPrice = null;
      target.cbCoupon = null;
    }
}
