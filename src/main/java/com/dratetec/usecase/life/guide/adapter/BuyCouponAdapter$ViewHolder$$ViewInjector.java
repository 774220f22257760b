/*
 * Binds the row widgets of a BuyCouponAdapter.ViewHolder to views found in a source by resource
 * id, and clears them again. inject looks up each id as a required view, then casts it to the
 * field's widget type. Both steps pass a description naming the target field, which the finder can
 * report if a step fails. reset nulls the same seven fields so the holder no longer refers to row
 * views.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class BuyCouponAdapter$ViewHolder$$ViewInjector<T extends BuyCouponAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field takes two calls, a lookup and then a cast, both with the same id. linItem and
        // frameItem are bound to the list-row container ids rather than to ids named after the
        // fields.
        view = (View) finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus'");
        target.ivMinus = (ImageView) finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
        view = (View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.etInput = (EditText) finder.castView(view, R.id.et_input, "field 'etInput'");
        view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = (View) finder.findRequiredView(source, R.id.item_bein_buy_coupon_list_top, "field 'linItem'");
        target.linItem = (LinearLayout) finder.castView(view, R.id.item_bein_buy_coupon_list_top, "field 'linItem'");
        view = (View) finder.findRequiredView(source, R.id.item_bein_buy_coupon_list, "field 'frameItem'");
        target.frameItem = (FrameLayout) finder.castView(view, R.id.item_bein_buy_coupon_list, "field 'frameItem'");
    }

    public void reset(T target) {
        target.ivImageUrl = null;
        target.tvPrice = null;
        target.ivMinus = null;
        target.etInput = null;
        target.ivAdd = null;
        target.linItem = null;
        target.frameItem = null;
    }
}
