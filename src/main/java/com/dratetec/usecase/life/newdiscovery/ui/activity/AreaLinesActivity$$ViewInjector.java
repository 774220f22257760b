/*
 * Binds the views of AreaLinesActivity's layout to its annotated fields and sends clicks on a
 * fixed set of view ids to its onClick. inject looks up each id in the given source, casts the
 * view to the field's type and stores it. It then sets a debouncing click listener on each
 * clickable view, and every listener forwards to the same target.onClick. reset clears the nine
 * view fields again. The activity calls inject right after setContentView, because every lookup
 * here is required and fails if the id is not in the current layout.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.MyScrollView;

public class AreaLinesActivity$$ViewInjector<T extends com.dratetec.usecase.life.newdiscovery.ui.activity.AreaLinesActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views; the activity passes itself through
   * ButterKnife.inject(this). The nine field lookups run before the sixteen listener lookups, and
   * any missing id stops injection with an exception at that point.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description only appears in
    // that error message. castView then casts the found View to the declared field type, here
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_up_ll, "field 'upComment'");
    target.upComment = finder.castView(view, R.id.bein_info_thread_comment_up_ll, "field 'upComment'");
    view = finder.findRequiredView(source, R.id.bein_public_report, "field 'll_report'");
    target.ll_report = finder.castView(view, R.id.bein_public_report, "field 'll_report'");
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
    view = finder.findRequiredView(source, R.id.area_lines_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.area_lines_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.bein_area_lines_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.bein_area_lines_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_iv_top, "field 'iv_top'");
    target.iv_top = finder.castView(view, R.id.bein_info_recommend_iv_top, "field 'iv_top'");
    view = finder.findRequiredView(source, R.id.rl_huifu_talk, "field 'relTalk'");
    target.relTalk = finder.castView(view, R.id.rl_huifu_talk, "field 'relTalk'");
    view = finder.findRequiredView(source, R.id.et_wenti_woshuo, "field 'btnInput'");
    target.btnInput = finder.castView(view, R.id.et_wenti_woshuo, "field 'btnInput'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_lin_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.bein_info_recommend_lin_comment_num, "field 'tvCommentNum'");
    // From here on, the shared view variable only carries each clickable view long enough to
    // attach a listener; no field keeps it. The activity's getView later calls
    // setOnClickListener(this) on back, focus, share, like and collect, which replaces the
    // debouncing listener on those five views.
    view = finder.findRequiredView(source, R.id.area_lines_left_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The DebouncingOnClickListener calls doClick only for a click it lets through, so rapid
        // repeated taps on these views do not all reach onClick. The activity's onClick then tells
        // the views apart by p0.getId().
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_area_lines_focus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.area_lines_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.area_lines_like, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.area_lines_collect, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_wenti_huifu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_advert, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_dismiss, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_reaction, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_others, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_sexy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_malice, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_dismiss, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_copy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_report, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_reply, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the nine view fields are set back to null. The click listeners set by inject stay on the
   * views, which still call target.onClick if they are clicked later.
   */
  @Override public void reset(T target) {
    target.upComment = null;
    target.ll_report = null;
    target.ll_comment = null;
    target.ll_title = null;
    target.mScrollView = null;
    target.iv_top = null;
    target.relTalk = null;
    target.btnInput = null;
    target.tvCommentNum = null;
  }
}
