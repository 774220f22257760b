/*
 * Binds the four views of HoneyCardExchangeActivity to its fields and sends clicks on the back and
 * OK views to its onViewClicked. inject does the lookups and casts, and reset later clears the
 * same fields.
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

public class HoneyCardExchangeActivity$$ViewInjector<T extends HoneyCardExchangeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with an error built from this description if the layout lacks the
      // id, so a renamed id breaks inject at once.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
      // The debouncing listener drops a second click arriving right after one it has just handled,
      // so a double tap sends one call.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            // Passes the clicked view so onViewClicked can tell back from OK by its id.
            target.onViewClicked(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
      target.etInput = (EditText) finder.castView(view, R.id.et_input, "field 'etInput'");
      view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
      target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views.
     */
    @Override public void reset(T target) {
      target.back = null;
      target.tvTitle = null;
      target.etInput = null;
      target.btnOk = null;
    }
  }
