/*
 * Binds SquareActivity's back button, title text and list view: inject finds each required view by
 * resource id and casts it into the matching field, and reset nulls those three fields.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SquareActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.SquareActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view gets no listener here; SquareActivity attaches its own in initViews.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.activity_square_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.activity_square_list, "field 'mListView'");
  }

  @Override
  public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.mListView = null;
  }
}
