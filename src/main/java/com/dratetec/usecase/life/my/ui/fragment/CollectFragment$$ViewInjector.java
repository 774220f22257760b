/*
 * Binds the fragment's search box and its two buttons from a view tree into its fields, throwing
 * with the quoted field name when a required view is missing, and clears them on reset.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.dratetec.utils.SearchView;

public class CollectFragment$$ViewInjector<T extends CollectFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.btn_all, "field 'btnAll'");
    target.btnAll = finder.castView(view, R.id.btn_all, "field 'btnAll'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
  }

  /**
   * Runs through ButterKnife.reset in onDestroyView, so the fragment stops holding views from a
   * destroyed tree.
   */
  @Override public void reset(T target) {
    target.searchView = null;
    target.btnAll = null;
    target.btnDelete = null;
  }
}
