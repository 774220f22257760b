/*
 * Binds the welfare screen's title, back icon, tab indicator and pager to the activity's fields by
 * resource id, and reset nulls all four again. Any missing id makes inject throw, naming the field
 * in the message.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class WelfareActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.WelfareActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back icon gets no listener here; WelfareActivity attaches one in initViews.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.bein_magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.bein_magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.main_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.main_view_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
