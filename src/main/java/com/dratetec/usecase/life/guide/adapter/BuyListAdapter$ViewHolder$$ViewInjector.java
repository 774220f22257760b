/*
 * Binds the eight widgets of a BuyListAdapter.ViewHolder to views in a source by resource id, and
 * clears them again. inject finds each id as a required view and casts it to the field's widget
 * type. Both steps pass a description naming the field for the finder to report on failure. reset
 * nulls the same eight fields.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class BuyListAdapter$ViewHolder$$ViewInjector<T extends BuyListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        // Several fields take ids with other names: tvMinPrice uses tvPriceNew, tvPrice uses
        // tvPriceOld, ivMinus uses ivReduce and etInput uses tvNum2. Renaming an id therefore
        // means changing both its lookup and its cast.
        view = (View) finder.findRequiredView(source, R.id.tvPriceNew, "field 'tvMinPrice'");
        target.tvMinPrice = (TextView) finder.castView(view, R.id.tvPriceNew, "field 'tvMinPrice'");
        view = (View) finder.findRequiredView(source, R.id.tvPriceOld, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tvPriceOld, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.ivReduce, "field 'ivMinus'");
        target.ivMinus = (ImageView) finder.castView(view, R.id.ivReduce, "field 'ivMinus'");
        view = (View) finder.findRequiredView(source, R.id.tvNum2, "field 'etInput'");
        target.etInput = (EditText) finder.castView(view, R.id.tvNum2, "field 'etInput'");
        view = (View) finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
        view = (View) finder.findRequiredView(source, R.id.iv_imgurl, "field 'imgUrl'");
        target.imgUrl = (ImageView) finder.castView(view, R.id.iv_imgurl, "field 'imgUrl'");
        view = (View) finder.findRequiredView(source, R.id.user_url, "field 'img_user_Url'");
        target.img_user_Url = (ImageView) finder.castView(view, R.id.user_url, "field 'img_user_Url'");
    }

    /**
     * Clears every bound field so the holder keeps no reference to the row's views.
     */
    public void reset(T target) {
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
