/*
 * Binds the friend-search screen's views onto the activity's fields and sends taps on the back
 * icon and the QR-code icon to onViewClicked. The search box, account label and result list get no
 * listener here. reset nulls every field that inject set.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class AddFriendActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.AddFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, quoting this description, so a missing view
    // fails at inject time.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_bein, "field 'tvBein'");
    target.tvBein = finder.castView(view, R.id.tv_bein, "field 'tvBein'");
    // The QR icon shares the back icon's debounced handler; onViewClicked switches on the view id
    // to open the QR popup.
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The result list is bound without a click listener; its rows are handled by the adapter the
    // activity attaches.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Clears every bound field so the activity no longer refers to the views once it is unbound.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvBein = null;
    target.ivQrcode = null;
    target.listview = null;
  }
}
