/*
 * Binds the group-settings screen's views to the activity's fields and sends their clicks to it.
 * inject looks up each id in the source, casts the view to the field's widget type and stores it
 * on the target. For every view except the title and the name box, it also attaches a click
 * listener that passes the clicked view to onViewClicked, which dispatches on the view's id. reset
 * clears the same eleven fields so the target drops its view references.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class GroupSettingActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.GroupSettingActivity> implements ButterKnife.Injector<T> {

  /**
   * Lookups run in the order written. findRequiredView fails when an id is not in the layout and
   * quotes the description string in its error, so a failure part-way leaves every later field
   * unset. The single view variable is reused for each binding, so each listener must be attached
   * before the next lookup overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has finished
    // being handled, so a quick double tap on back or submit acts only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view itself is passed on so that one handler can serve all nine clickable
          // views by switching on its id.
          target.onViewClicked(p0);
        }
      });
    // The title and the name box get no listener; they are bound only so the activity can set or
    // read their text.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edt_group_name, "field 'edtGroupName'");
    target.edtGroupName = (EditText) finder.castView(view, R.id.edt_group_name, "field 'edtGroupName'");
    view = finder.findRequiredView(source, R.id.iv_iconUrl, "field 'ivIconUrl' and method 'onViewClicked'");
    target.ivIconUrl = (ImageView) finder.castView(view, R.id.iv_iconUrl, "field 'ivIconUrl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl' and method 'onViewClicked'");
    target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_badge, "field 'ivBadge' and method 'onViewClicked'");
    target.ivBadge = (ImageView) finder.castView(view, R.id.iv_badge, "field 'ivBadge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_bio, "field 'linBio' and method 'onViewClicked'");
    target.linBio = (LinearLayout) finder.castView(view, R.id.lin_bio, "field 'linBio'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_group_tag, "field 'liGroupTag' and method 'onViewClicked'");
    target.liGroupTag = (LinearLayout) finder.castView(view, R.id.li_group_tag, "field 'liGroupTag'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_member, "field 'btnMember' and method 'onViewClicked'");
    target.btnMember = (Button) finder.castView(view, R.id.btn_member, "field 'btnMember'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_content, "field 'btnContent' and method 'onViewClicked'");
    target.btnContent = (Button) finder.castView(view, R.id.btn_content, "field 'btnContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject sets, in the same order; a field added to inject needs a
   * matching line here.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.edtGroupName = null;
    target.ivIconUrl = null;
    target.ivImageUrl = null;
    target.ivBadge = null;
    target.linBio = null;
    target.liGroupTag = null;
    target.btnMember = null;
    target.btnContent = null;
    target.btnNext = null;
  }
}
