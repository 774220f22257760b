/*
 * Binds the activity's title text, back button, tab indicator and pager fields to views found by
 * id, and clears those fields again. inject must run after the layout holding these ids is in
 * place; reset undoes it.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.dratetec.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InActivityActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.InActivityActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Looks up each id in source through the finder, which fails with the quoted field name if the
   * view is absent, then casts the view to the field's declared type and assigns it.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.dratetec.bein.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.dratetec.bein.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.dratetec.bein.R.id.back, "field 'ivBack'");
    target.ivBack = finder.castView(view, com.dratetec.bein.R.id.back, "field 'ivBack'");
    view = finder.findRequiredView(source, com.dratetec.bein.R.id.bein_magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, com.dratetec.bein.R.id.bein_magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, com.dratetec.bein.R.id.main_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, com.dratetec.bein.R.id.main_view_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
