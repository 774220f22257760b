/*
 * Binds the seven views of one order row to the fields of an OrderUseAdapter.ViewHolder, and
 * clears them again. inject looks up each view by its id in the source and casts it to the field's
 * type. reset sets every field back to null so the holder stops referring to those views.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class OrderUseAdapter$ViewHolder$$ViewInjector<T extends OrderUseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup pairs two calls. findRequiredView fails with the quoted field text when the
        // id is absent, and castView fails the same way when the view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
        target.tvShopName = (TextView) finder.castView(view, R.id.tv_shopName, "field 'tvShopName'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.btn_use, "field 'btnUse'");
        target.btnUse = (Button) finder.castView(view, R.id.btn_use, "field 'btnUse'");
        view = (View) finder.findRequiredView(source, R.id.btn_refund, "field 'btnRefund'");
        target.btnRefund = (Button) finder.castView(view, R.id.btn_refund, "field 'btnRefund'");
    }

    @Override
    public void reset(T target) {
        // Mirrors inject field by field, so a field added there needs a matching line here.
        target.ivImageUrl = null;
        target.tvShopName = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.btnUse = null;
        target.btnRefund = null;
    }
}
