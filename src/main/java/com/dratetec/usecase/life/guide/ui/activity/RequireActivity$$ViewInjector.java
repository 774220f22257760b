/*
 * Binds RequireActivity's views by resource id into its fields and routes taps on back and btn_ok
 * to onViewClicked. inject has to run after the content view is set, because every lookup is
 * required; reset clears the same eight fields.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class RequireActivity$$ViewInjector<T extends RequireActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source. A layout
    // missing any of these eight views therefore stops injection.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops taps that follow too closely on a handled one, so a fast
    // double tap on back or OK fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.cb_oldman, "field 'cbOldman'");
    target.cbOldman = finder.castView(view, R.id.cb_oldman, "field 'cbOldman'");
    view = finder.findRequiredView(source, R.id.cb_children, "field 'cbChildren'");
    target.cbChildren = finder.castView(view, R.id.cb_children, "field 'cbChildren'");
    view = finder.findRequiredView(source, R.id.cb_woman, "field 'cbWoman'");
    target.cbWoman = finder.castView(view, R.id.cb_woman, "field 'cbWoman'");
    view = finder.findRequiredView(source, R.id.cb_birth, "field 'cbBirth'");
    target.cbBirth = finder.castView(view, R.id.cb_birth, "field 'cbBirth'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that inject bound, releasing the view references. The click listeners set in
   * inject remain on the views themselves.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.etInput = null;
    target.cbOldman = null;
    target.cbChildren = null;
    target.cbWoman = null;
    target.cbBirth = null;
    target.btnOk = null;
  }
}
