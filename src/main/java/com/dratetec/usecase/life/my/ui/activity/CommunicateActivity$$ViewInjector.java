/*
 * Binds CommunicateActivity's layout views to its fields and sends their clicks to onViewClicked.
 * inject looks up each required view by id through the Finder, casts it into the matching field on
 * the target, and for back, ivMore and the four tab rows also attaches a click listener that
 * forwards the clicked view to target.onViewClicked. reset sets the same sixteen fields back to
 * null, so the activity no longer holds references to the views.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class CommunicateActivity$$ViewInjector<T extends CommunicateActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with an error that includes the description string when the
   * id is absent from the inflated layout, so a layout edit that drops one of these ids breaks
   * injection rather than leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap on back calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // ivMore shares the one onViewClicked handler; the handler tells the sources apart by
    // view.getId().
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
    // The label and underline views are bound without a listener; only the enclosing lin_* row
    // takes clicks, and setSelect and resetColor recolour the *Line views.
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.tv_group_line, "field 'tvGroupLine'");
    target.tvGroupLine = finder.castView(view, R.id.tv_group_line, "field 'tvGroupLine'");
    // Each tab row follows the same pattern: bind the row field, then attach a debounced listener
    // that calls onViewClicked.
    view = finder.findRequiredView(source, R.id.lin_group, "field 'linGroup' and method 'onViewClicked'");
    target.linGroup = finder.castView(view, R.id.lin_group, "field 'linGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.tv_focus_line, "field 'tvFocusLine'");
    target.tvFocusLine = finder.castView(view, R.id.tv_focus_line, "field 'tvFocusLine'");
    view = finder.findRequiredView(source, R.id.lin_focus, "field 'linFocus' and method 'onViewClicked'");
    target.linFocus = finder.castView(view, R.id.lin_focus, "field 'linFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tv_fans_line, "field 'tvFansLine'");
    target.tvFansLine = finder.castView(view, R.id.tv_fans_line, "field 'tvFansLine'");
    view = finder.findRequiredView(source, R.id.lin_fans, "field 'linFans' and method 'onViewClicked'");
    target.linFans = finder.castView(view, R.id.lin_fans, "field 'linFans'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_line, "field 'tvContactLine'");
    target.tvContactLine = finder.castView(view, R.id.tv_contact_line, "field 'tvContactLine'");
    view = finder.findRequiredView(source, R.id.lin_contact, "field 'linContact' and method 'onViewClicked'");
    target.linContact = finder.castView(view, R.id.lin_contact, "field 'linContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // relaTop is bound but receives no listener.
    view = finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'");
    target.relaTop = finder.castView(view, R.id.rela_top, "field 'relaTop'");
    // linAll is bound to the layout's root id and later serves as the anchor for the centred
    // QR-code popup.
    view = finder.findRequiredView(source, R.id.bein_activity_communicate, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.bein_activity_communicate, "field 'linAll'");
  }

  /**
   * The fields nulled here are exactly those assigned in inject, and none of them gets a fresh
   * value.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivMore = null;
    target.tvGroup = null;
    target.tvGroupLine = null;
    target.linGroup = null;
    target.tvFocus = null;
    target.tvFocusLine = null;
    target.linFocus = null;
    target.tvFans = null;
    target.tvFansLine = null;
    target.linFans = null;
    target.tvContact = null;
    target.tvContactLine = null;
    target.linContact = null;
    target.relaTop = null;
    target.linAll = null;
  }
}
