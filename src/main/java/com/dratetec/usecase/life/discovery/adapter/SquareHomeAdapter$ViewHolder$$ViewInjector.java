/*
 * Fills the five view fields of a SquareHomeAdapter.ViewHolder from one square-home section
 * layout: a more link, a title, a subtitle, a horizontal RecyclerView and a vertical
 * DrateTecListView. ButterKnife.inject in the holder's constructor locates this class by name and
 * runs inject once for each inflated section, and reset undoes it.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.dratetec.view.DrateTecListView;

/**
 * Binds each SquareHomeAdapter.ViewHolder field to its view. findRequiredView fails when an id is
 * absent, and castView fails on a type mismatch, e.g. if the list id is not an DrateTecListView.
 */
public class SquareHomeAdapter$ViewHolder$$ViewInjector<T extends SquareHomeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * The source argument is the inflated section view passed to ButterKnife.inject. The string
     * argument names the field in any failure message.
     */
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_more, "field 'linMore'");
        target.linMore = (LinearLayout) finder.castView(view, R.id.bein_square_home_more, "field 'linMore'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.bein_square_home_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_title_sub, "field 'tvTitleSub'");
        target.tvTitleSub = (TextView) finder.castView(view, R.id.bein_square_home_title_sub, "field 'tvTitleSub'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_hor_list, "field 'horList'");
        target.horList = (RecyclerView) finder.castView(view, R.id.bein_square_home_hor_list, "field 'horList'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_list, "field 'verList'");
        target.verList = (DrateTecListView) finder.castView(view, R.id.bein_square_home_ver_list, "field 'verList'");
    }

    /**
     * Nulls the same five fields that inject assigns.
     */
    public void reset(T target) {
        target.linMore = null;
        target.tvTitle = null;
        target.tvTitleSub = null;
        target.horList = null;
        target.verList = null;
    }
}
