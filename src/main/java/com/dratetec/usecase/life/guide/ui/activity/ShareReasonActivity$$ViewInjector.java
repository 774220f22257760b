/*
 * ButterKnife injector that binds ShareReasonActivity's annotated views and click handlers once
 * its layout has been set. inject looks up each view by id and assigns it to the matching field,
 * then wires the cancel and share buttons to the activity's single onClick. reset clears only the
 * view fields; the click listeners stay attached to the views.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ShareReasonActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.ShareReasonActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted field or method description when an id is absent from
   * the inflated layout, so every listed view must exist in the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_share_reason_reason, "field 'edReason'");
    target.edReason = finder.castView(view, R.id.activity_share_reason_reason, "field 'edReason'");
    view = finder.findRequiredView(source, R.id.activity_share_reason_url, "field 'ivUrl'");
    target.ivUrl = finder.castView(view, R.id.activity_share_reason_url, "field 'ivUrl'");
    view = finder.findRequiredView(source, R.id.activity_share_reason_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.activity_share_reason_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.activity_share_reason_bname, "field 'tvBizName'");
    target.tvBizName = finder.castView(view, R.id.activity_share_reason_bname, "field 'tvBizName'");
    view = finder.findRequiredView(source, R.id.activity_share_reason_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.activity_share_reason_num, "field 'tvNum'");
    // Both buttons route to the same target.onClick, which tells them apart by view id;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach it.
    view = finder.findRequiredView(source, R.id.activity_share_reason_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_share_reason_share, "method 'onClick'");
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
   * Nulls the injected view fields so the activity no longer holds them after unbinding.
   */
  @Override public void reset(T target) {
    target.edReason = null;
    target.ivUrl = null;
    target.tvTitle = null;
    target.tvBizName = null;
    target.tvNum = null;
  }
}
