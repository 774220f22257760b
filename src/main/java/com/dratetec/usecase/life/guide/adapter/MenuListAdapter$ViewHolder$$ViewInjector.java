/*
 * Binds the six view fields of a MenuListAdapter.ViewHolder to views in a row layout, and clears
 * them again. inject looks up each id in source through the finder, casts the view to the field's
 * type, then assigns it. reset sets the same fields back to null. The quoted field names appear
 * only in the finder's error messages.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MenuListAdapter$ViewHolder$$ViewInjector<T extends com.dratetec.usecase.life.guide.adapter.MenuListAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails when an id is missing from source, and castView fails when the view
     * does not have the field's widget type. The row layout must therefore hold all six ids with
     * matching types.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus'");
        target.ivMinus = (ImageView) finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
        view = (View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.etInput = (EditText) finder.castView(view, R.id.et_input, "field 'etInput'");
        view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    }

    /**
     * Drops all six references, so the holder no longer keeps the row's views.
     */
    @Override
    public void reset(T target) {
        target.ivImageUrl = null;
        target.tvName = null;
        target.tvPrice = null;
        target.ivMinus = null;
        target.etInput = null;
        target.ivAdd = null;
    }
}
