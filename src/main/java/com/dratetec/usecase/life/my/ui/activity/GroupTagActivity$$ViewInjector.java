/*
 * Binds the tag screen's back button, title and grid to GroupTagActivity; a back click goes to the
 * no-argument onViewClicked, and reset clears the three fields.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class GroupTagActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.GroupTagActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The grid's id comes from the com.cjj library's R class rather than the app's own, and the
    // view is cast to GridView.
    view = finder.findRequiredView(source, com.cjj.R.id.scrollView, "field 'scrollView'");
    target.scrollView = (GridView) finder.castView(view, com.cjj.R.id.scrollView, "field 'scrollView'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.scrollView = null;
  }
}
