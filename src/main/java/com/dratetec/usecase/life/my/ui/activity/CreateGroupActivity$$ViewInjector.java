/*
 * Binds the views of CreateGroupActivity to its fields and sends taps on seven of them to the
 * activity's single onViewClicked handler. inject looks up each view by resource id in the source
 * through the ButterKnife Finder, casts it to the field's type and stores it on the target. For
 * the clickable views it then attaches a debouncing listener that passes the tapped view on. reset
 * nulls the same fourteen fields, so the target stops holding the views.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class CreateGroupActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.CreateGroupActivity> implements ButterKnife.Injector<T> {

  /**
   * The layout holding these ids must already be in place: findRequiredView throws when an id is
   * missing, and the description string names the field and method in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference is reused for the listener below, so each listener is attached to
    // the exact view just stored in the field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through again, so a quick double tap runs doClick once. All seven listeners forward the
    // view, and onViewClicked tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_group_name, "field 'edtGroupName'");
    target.edtGroupName = finder.castView(view, R.id.edt_group_name, "field 'edtGroupName'");
    view = finder.findRequiredView(source, R.id.lin_bio, "field 'linBio' and method 'onViewClicked'");
    target.linBio = finder.castView(view, R.id.lin_bio, "field 'linBio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.li_group_tag, "field 'liGroupTag' and method 'onViewClicked'");
    target.liGroupTag = finder.castView(view, R.id.li_group_tag, "field 'liGroupTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RelativeLayout containers are only bound; taps go to the image views that get
    // listeners further down.
    view = finder.findRequiredView(source, R.id.rela_iconUrl, "field 'relaIconUrl'");
    target.relaIconUrl = finder.castView(view, R.id.rela_iconUrl, "field 'relaIconUrl'");
    view = finder.findRequiredView(source, R.id.rela_imagUrl, "field 'relaImageUrl'");
    target.relaImageUrl = finder.castView(view, R.id.rela_imagUrl, "field 'relaImageUrl'");
    view = finder.findRequiredView(source, R.id.rela_badge, "field 'relaBadge'");
    target.relaBadge = finder.castView(view, R.id.rela_badge, "field 'relaBadge'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bio, "field 'tvBio'");
    target.tvBio = finder.castView(view, R.id.tv_bio, "field 'tvBio'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.iv_iconUrl, "field 'ivIconUrl' and method 'onViewClicked'");
    target.ivIconUrl = finder.castView(view, R.id.iv_iconUrl, "field 'ivIconUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl' and method 'onViewClicked'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_badge, "field 'ivBadge' and method 'onViewClicked'");
    target.ivBadge = finder.castView(view, R.id.iv_badge, "field 'ivBadge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every reference that inject stored, so the views can be collected once the target no
   * longer uses them; the click listeners set on the views are not removed here.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.edtGroupName = null;
    target.linBio = null;
    target.liGroupTag = null;
    target.relaIconUrl = null;
    target.relaImageUrl = null;
    target.relaBadge = null;
    target.btnNext = null;
    target.tvTitle = null;
    target.tvBio = null;
    target.tvTag = null;
    target.ivIconUrl = null;
    target.ivImageUrl = null;
    target.ivBadge = null;
  }
}
