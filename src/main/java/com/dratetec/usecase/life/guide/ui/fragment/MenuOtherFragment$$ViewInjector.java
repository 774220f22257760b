/*
 * Looks up the view with id listview in the given source, failing if it is absent, and assigns it
 * cast to the fragment's listview field; reset clears that field again.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MenuOtherFragment$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.fragment.MenuOtherFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
