/*
 * Binds Reserve1Activity's layout views to its fields and sends clicks on seven of them to its
 * single onViewClicked handler. inject looks up each id in source through the Finder and stores
 * the cast view on target. Where a click is wanted, it attaches a debouncing listener that passes
 * on the clicked view. reset nulls the same fourteen fields. Every lookup is required, so inject
 * must run after the layout exists.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class Reserve1Activity$$ViewInjector<T extends Reserve1Activity> implements ButterKnife.Injector<T> {
  /**
   * target is final so each anonymous listener below can capture it. The single view local is
   * reused for every lookup, so each listener must be attached right after its own lookup, before
   * view is reassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is missing from source.
    // It names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each debouncing listener suppresses rapid repeat clicks and passes on the view, so the
    // activity can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_call, "field 'etCall'");
    target.etCall = finder.castView(view, R.id.et_call, "field 'etCall'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale' and method 'onViewClicked'");
    target.rbFemale = finder.castView(view, R.id.rb_female, "field 'rbFemale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale' and method 'onViewClicked'");
    target.rbMale = finder.castView(view, R.id.rb_male, "field 'rbMale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The RadioGroup gets no click binding; only its two buttons pass clicks on.
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The ids differ from the field names here: tvMore uses bein_reserve_more and tvSeat uses
    // bein_reserve_seat.
    view = finder.findRequiredView(source, R.id.bein_reserve_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.bein_reserve_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.bein_reserve_seat, "field 'tvSeat'");
    target.tvSeat = finder.castView(view, R.id.bein_reserve_seat, "field 'tvSeat'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.lin_require, "field 'linRequire' and method 'onViewClicked'");
    target.linRequire = finder.castView(view, R.id.lin_require, "field 'linRequire'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_reserve, "field 'linReserve' and method 'onViewClicked'");
    target.linReserve = finder.castView(view, R.id.lin_reserve, "field 'linReserve'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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

  /**
   * Nulls the fourteen fields that inject set; the click listeners attached to the views are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.etCall = null;
    target.rbFemale = null;
    target.rbMale = null;
    target.rg = null;
    target.etPhone = null;
    target.tvTime = null;
    target.tvMore = null;
    target.tvSeat = null;
    target.etNumber = null;
    target.linRequire = null;
    target.linReserve = null;
    target.btnOk = null;
  }
}
