/*
 * Binds the sign-up screen's views to the fields of an ActivitySignActivity and wires its two
 * click targets through ButterKnife's Injector interface. inject looks each id up with
 * findRequiredView, which throws when the view is absent, casts it with castView and stores it on
 * the target. reset nulls the same nine fields afterwards. The string arguments only name the
 * field or method for error messages.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ActivitySignActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.ActivitySignActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_sign_url, "field 'ivUrl'");
    target.ivUrl = finder.castView(view, R.id.activity_sign_url, "field 'ivUrl'");
    view = finder.findRequiredView(source, R.id.activity_sign_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.activity_sign_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.activity_sign_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.activity_sign_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.activity_sign_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.activity_sign_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.activity_sign_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.activity_sign_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.activity_sign_radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.activity_sign_radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.activity_sign_woman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.activity_sign_woman, "field 'rbWoman'");
    view = finder.findRequiredView(source, R.id.activity_sign_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.activity_sign_man, "field 'rbMan'");
    // The OK button is bound twice over: it is stored in btnOk and it also gets a click listener.
    view = finder.findRequiredView(source, R.id.activity_sign_ok,
        "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.activity_sign_ok, "field 'btnOk'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not submit twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // The back view gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_sign_back, "method 'onClick'");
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
   * Clears only the field references; the listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.ivUrl = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.etName = null;
    target.etPhone = null;
    target.radioGroup = null;
    target.rbWoman = null;
    target.rbMan = null;
    target.btnOk = null;
  }
}
