/*
 * Looks up the joined-group list view and the back image in source, casts them, and stores them in
 * JoinedGroupActivity's listView and ivBack fields; reset sets both back to null.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class JoinedGroupActivity$$ViewInjector<T extends JoinedGroupActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, naming the field from the quoted text.
    view = finder.findRequiredView(source, R.id.bein_joined_group_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.bein_joined_group_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bein_joined_group_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.bein_joined_group_back, "field 'ivBack'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.ivBack = null;
  }
}
