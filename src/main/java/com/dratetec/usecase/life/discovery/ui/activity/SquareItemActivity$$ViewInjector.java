/*
 * Looks up each of SquareItemActivity's seven annotated views by resource id in the given source
 * and casts it into the matching field, and reset sets those same fields back to null. Every
 * lookup is required, so a layout missing any one id makes inject fail with a message naming the
 * field instead of leaving it null.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dratetec.bein.R;

public class SquareItemActivity$$ViewInjector<T extends SquareItemActivity> implements ButterKnife.Injector<T> {
  /**
   * Views are looked up in field order, and one local view is reused for each lookup. The
   * description string is only used in the error message when the id is absent or the cast fails.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.bein_magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.bein_magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.main_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.main_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.bein_square_item_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.bein_square_item_list_view, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.activity_square_item_one, "field 'linOne'");
    target.linOne = finder.castView(view, R.id.activity_square_item_one, "field 'linOne'");
    view = finder.findRequiredView(source, R.id.activity_square_item_two, "field 'linTwo'");
    target.linTwo = finder.castView(view, R.id.activity_square_item_two, "field 'linTwo'");
  }

  /**
   * Nulls exactly the fields that inject assigned, so the activity no longer holds references to
   * its views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mPullToRefreshListView = null;
    target.linOne = null;
    target.linTwo = null;
  }
}
