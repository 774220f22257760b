/*
 * Binds ApplyHoneyCardActivity's back icon, more icon, instructions WebView and OK button into its
 * fields. Clicks on the three clickable views go to onViewClicked. It runs from ButterKnife.inject
 * in onCreate after the layout is set, and reset nulls the fields again.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ApplyHoneyCardActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.ApplyHoneyCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each listener forwards the clicked view, and onViewClicked picks the action by its id.
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Required lookup: a layout without this id makes inject fail with the quoted description
    // instead of leaving mWebView null for initViews.
    view = finder.findRequiredView(source, R.id.bein_honey_instructions, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.bein_honey_instructions, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.back = null;
    target.ivMore = null;
    target.mWebView = null;
    target.btnOk = null;
  }
}
