/*
 * Binds TalkFragment's RecyclerView and SwipeRefreshLayout fields to the views with matching ids
 * in the inflated layout, then clears them again. inject looks up each view through the Finder and
 * casts it to the field's type, passing a field description for any error. reset nulls both
 * fields, which TalkFragment's response callbacks check to tell that the view is gone.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class TalkFragment$$ViewInjector<T extends TalkFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
