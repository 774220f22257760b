/*
 * Binds the five view fields of BuyAllListAdapter.ViewHolder to views found by id in a row, with
 * findRequiredView failing when an id is missing, and reset sets the same five fields back to
 * null. ButterKnife reaches this class through the inject call in that ViewHolder's constructor.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.dratetec.view.DrateTecListView;

public class BuyAllListAdapter$ViewHolder$$ViewInjector<T extends BuyAllListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_bname, "field 'tv_Name'");
      target.tv_Name = finder.castView(view, R.id.tv_bname, "field 'tv_Name'");
      view = finder.findRequiredView(source, R.id.list_goods, "field 'lsitView'");
      target.lsitView = finder.castView(view, R.id.list_goods, "field 'lsitView'");
      view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
      target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
      view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
      target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
      view = finder.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
      target.title_ll = finder.castView(view, R.id.title_ll, "field 'title_ll'");
    }

    @Override public void reset(T target) {
      target.tv_Name = null;
      target.lsitView = null;
      target.tv_price = null;
      target.tv_order = null;
      target.title_ll = null;
    }
  }
