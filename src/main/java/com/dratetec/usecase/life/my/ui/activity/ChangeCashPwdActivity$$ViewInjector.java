/*
 * Binds the withdrawal-password screen's views to the fields of a ChangeCashPwdActivity. inject
 * looks up each view by resource id in the given source and casts it into the matching field. It
 * wires the back and confirm views to the activity's onViewClicked through debounced click
 * listeners. reset sets every bound field back to null, so the activity stops holding the views.
 * inject must run after the layout is set, because every lookup is required and fails when an id
 * is missing.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ChangeCashPwdActivity$$ViewInjector<T extends ChangeCashPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener swallows repeat clicks that arrive in quick succession, so a burst
    // of taps on back reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_new, "field 'etPwdNew'");
    target.etPwdNew = finder.castView(view, R.id.et_pwd_new, "field 'etPwdNew'");
    view = finder.findRequiredView(source, R.id.et_pwd_again, "field 'etPwdAgain'");
    target.etPwdAgain = finder.castView(view, R.id.et_pwd_again, "field 'etPwdAgain'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.etPwd = null;
    target.etPwdNew = null;
    target.etPwdAgain = null;
    target.btnOk = null;
  }
}
