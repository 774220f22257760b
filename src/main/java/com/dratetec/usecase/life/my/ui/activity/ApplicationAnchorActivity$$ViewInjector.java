/*
 * Binds the views of ApplicationAnchorActivity into its fields and routes clicks on three of them
 * to the activity's onClick. The activity reaches inject through ButterKnife.inject, which must
 * run after the content view is set so every id can be found, and reset clears the fields again.
 * Each lookup is required, so a missing id fails with the quoted description instead of leaving a
 * null field.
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

public class ApplicationAnchorActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.ApplicationAnchorActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back, image and submit views each get a DebouncingOnClickListener, which drops a repeat
    // click that arrives before the previous one has been handled. It forwards the clicked view so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The description string is used only in the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edt_real_name, "field 'edtRealName'");
    target.edtRealName = finder.castView(view, R.id.edt_real_name, "field 'edtRealName'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.img_anchor_add, "field 'imgAnchorAdd' and method 'onClick'");
    target.imgAnchorAdd = finder.castView(view, R.id.img_anchor_add, "field 'imgAnchorAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edt_introduce, "field 'edtIntroduce'");
    target.edtIntroduce = finder.castView(view, R.id.edt_introduce, "field 'edtIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_word_number, "field 'tvWordNumber'");
    target.tvWordNumber = finder.castView(view, R.id.tv_word_number, "field 'tvWordNumber'");
    view = finder.findRequiredView(source, R.id.btn_submit_audit, "field 'btnSubmitAudit' and method 'onClick'");
    target.btnSubmitAudit = finder.castView(view, R.id.btn_submit_audit, "field 'btnSubmitAudit'");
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
   * Nulls only the fields. The click listeners stay attached to the views and still reference the
   * target.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.edtRealName = null;
    target.edtPhoneNumber = null;
    target.imgAnchorAdd = null;
    target.edtIntroduce = null;
    target.tvWordNumber = null;
    target.btnSubmitAudit = null;
  }
}
