/*
 * Binds the fields of SelectGroupAdapter.ViewHolder to views in a group row through ButterKnife's
 * Finder. inject looks up each required id in source and casts it to the type of its field. reset
 * sets those fields back to null. ButterKnife.inject, called from the holder's constructor, runs
 * this injector.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SelectGroupAdapter$ViewHolder$$ViewInjector<T extends SelectGroupAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the field in its message, if the id is missing from
        // source, so all six ids must exist in the row layout.
        view = (View) finder.findRequiredView(source, R.id.cb, "field 'cb'");
        target.cb = (CheckBox) finder.castView(view, R.id.cb, "field 'cb'");
        view = (View) finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_man, "field 'tvHeadMan'");
        target.tvHeadMan = (TextView) finder.castView(view, R.id.tv_head_man, "field 'tvHeadMan'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = (View) finder.findRequiredView(source, R.id.lin_group, "field 'linGroup'");
        target.linGroup = (LinearLayout) finder.castView(view, R.id.lin_group, "field 'linGroup'");
    }

    /**
     * Clears every injected field so the holder no longer refers to the row's views.
     */
    public void reset(T target) {
        target.cb = null;
        target.ivImageUrl = null;
        target.tvName = null;
        target.tvHeadMan = null;
        target.tvNumber = null;
        target.linGroup = null;
    }
}
