/*
 * Binds the seven views of one group member row to a ManageMemberAdapter.ViewHolder, including the
 * swipe layout and its left and right panels. inject finds each id under the source and casts it
 * to the field's declared type. reset nulls all seven fields so the holder stops referencing the
 * row's views.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class ManageMemberAdapter$ViewHolder$$ViewInjector<T extends ManageMemberAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, and a view of
    // the wrong class makes castView fail.
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tvManage'");
    target.tvManage = finder.castView(view, R.id.tv_manage, "field 'tvManage'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.item_right, "field 'itemRight'");
    target.itemRight = finder.castView(view, R.id.item_right, "field 'itemRight'");
    view = finder.findRequiredView(source, R.id.iv_iconUrl, "field 'ivIconUrl'");
    target.ivIconUrl = finder.castView(view, R.id.iv_iconUrl, "field 'ivIconUrl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_left, "field 'itemLeft'");
    target.itemLeft = finder.castView(view, R.id.item_left, "field 'itemLeft'");
    view = finder.findRequiredView(source, R.id.sll_main, "field 'sllMain'");
    target.sllMain = finder.castView(view, R.id.sll_main, "field 'sllMain'");
  }

  @Override public void reset(T target) {
    target.tvManage = null;
    target.tvDelete = null;
    target.itemRight = null;
    target.ivIconUrl = null;
    target.tvName = null;
    target.itemLeft = null;
    target.sllMain = null;
  }
}
