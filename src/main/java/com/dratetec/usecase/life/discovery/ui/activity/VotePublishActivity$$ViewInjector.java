/*
 * Binds VotePublishActivity's views: it finds the back button, the title text and the list by id,
 * then casts them and stores them in the target's fields. Back-button clicks are routed to
 * onViewClicked through a debouncing listener, and reset clears the three fields.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class VotePublishActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method for the error raised when the view is not
    // found.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Nulls the bound fields so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.listview = null;
  }
}
