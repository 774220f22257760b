/*
 * Binds the add-account screen's views onto the activity's package-private fields and sends taps
 * on the back icon and the next button to the activity's onClick. inject looks up each id in turn
 * through the finder and casts it to the field's type. reset later clears the same fields to null.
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

public class AddAccountActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.AddAccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, using this description string
    // in the message, so a layout missing any of these views fails at inject time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'etBank'");
    target.etBank = finder.castView(view, R.id.et_bank, "field 'etBank'");
    view = finder.findRequiredView(source, R.id.et_bankAll, "field 'etBankAll'");
    target.etBankAll = finder.castView(view, R.id.et_bankAll, "field 'etBankAll'");
    view = finder.findRequiredView(source, R.id.et_cardNumber, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_cardNumber, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_confirmCardNum, "field 'etConfirmCardNum'");
    target.etConfirmCardNum = finder.castView(view, R.id.et_confirmCardNum, "field 'etConfirmCardNum'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The next button shares the back icon's handler; onClick tells them apart by switching on the
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity stops referring to the views after
   * unbinding; the click listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.etName = null;
    target.etBank = null;
    target.etBankAll = null;
    target.etCardNumber = null;
    target.etConfirmCardNum = null;
    target.btnNext = null;
  }
}
