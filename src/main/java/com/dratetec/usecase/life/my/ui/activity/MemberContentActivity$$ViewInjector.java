/*
 * Binds MemberContentActivity's views for ButterKnife: the back, cancel, edit and select-all
 * controls, the pull-to-refresh list, the delete and top buttons, and the bottom bar. Each
 * clickable view gets its own DebouncingOnClickListener, which forwards the clicked view to the
 * single onViewClicked(View). That method tells the controls apart by id. reset nulls the same
 * eight fields inject assigned.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class MemberContentActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.MemberContentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes p0, the clicked view, because one handler serves every button and branches on
          // view.getId().
          target.onViewClicked(p0);
        }
      });
    // Cancel, edit and select-all are bound the same way as back, each with its own debouncing
    // listener that calls the same handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The list gets no click listener here; its refresh events are wired up in the activity.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    // Delete and top both route to onViewClicked with the tapped view, like the header controls.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onViewClicked'");
    target.btnTop = finder.castView(view, R.id.btn_top, "field 'btnTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The bottom bar is only shown or hidden by the activity, so it needs no listener.
    view = finder.findRequiredView(source, R.id.rela_bottom, "field 'rela_bottom'");
    target.rela_bottom = finder.castView(view, R.id.rela_bottom, "field 'rela_bottom'");
  }

  /**
   * Clears all eight bound fields so the activity keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvCancel = null;
    target.tvEdit = null;
    target.tvAll = null;
    target.mPullToRefreshListView = null;
    target.btnDelete = null;
    target.btnTop = null;
    target.rela_bottom = null;
  }
}
