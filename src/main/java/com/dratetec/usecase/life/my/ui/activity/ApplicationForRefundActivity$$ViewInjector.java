/*
 * Binds the six views of ApplicationForRefundActivity into its fields and sends clicks on the back
 * icon and the OK button to its onClick. The activity calls this through ButterKnife.inject right
 * after setContentView. Every lookup is required and fails with the quoted description if the id
 * is absent from the layout.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ApplicationForRefundActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.ApplicationForRefundActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap yields one onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field name tvFinished differs from the id tv_finish. Binding follows the id, and the
    // description only names the field.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinished'");
    target.tvFinished = finder.castView(view, R.id.tv_finish, "field 'tvFinished'");
    view = finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'");
    target.relaTop = finder.castView(view, R.id.rela_top, "field 'relaTop'");
    view = finder.findRequiredView(source, R.id.lin_finish, "field 'linFinish'");
    target.linFinish = finder.castView(view, R.id.lin_finish, "field 'linFinish'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the field references only. The listeners remain on the views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.tvFinished = null;
    target.relaTop = null;
    target.linFinish = null;
    target.btnOk = null;
  }
}
