/*
 * Looks up the seven views of a message row by id, casts each to the matching
 * MyMessageAdapter.ViewHolder field, and nulls them all on reset. ButterKnife.inject, called in
 * the holder's constructor, drives it.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;

public class MyMessageAdapter$ViewHolder$$ViewInjector<T extends MyMessageAdapter.ViewHolder> implements ButterKnife.Injector<T>{

  /**
   * findRequiredView fails with the quoted field name if an id is missing from the row. castView
   * fails if a view is not of its field's type, including the SwipeListLayout expected for
   * sllMain.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_right, "field 'itemRight'");
    target.itemRight = finder.castView(view, R.id.item_right, "field 'itemRight'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.item_left, "field 'itemLeft'");
    target.itemLeft = finder.castView(view, R.id.item_left, "field 'itemLeft'");
    view = finder.findRequiredView(source, R.id.sll_main, "field 'sllMain'");
    target.sllMain = finder.castView(view, R.id.sll_main, "field 'sllMain'");
  }

  /**
   * Clears the same seven fields that inject set.
   */
  @Override public void reset(T target) {
    target.itemRight = null;
    target.tvTip = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.itemLeft = null;
    target.sllMain = null;
  }
}
