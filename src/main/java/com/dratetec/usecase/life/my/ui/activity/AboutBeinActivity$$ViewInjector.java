/*
 * Binds the views of AboutBeinActivity into its fields and wires up their clicks. inject looks up
 * each required view by id in source and casts it into the matching target field. For back,
 * tvAboutUs, tvJoinUs and tvIntro it also installs a debouncing listener that forwards the clicked
 * view to target.onClick. reset nulls each field that inject filled.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AboutBeinActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.AboutBeinActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so the layout must contain
    // this id and each id below; the string describes the binding in that failure.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The single view variable is reused for each lookup, so each listener has to be attached
    // right after its own lookup, before view is reassigned.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passing the clicked view lets onClick switch on its id to tell the four clickable
          // views apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'");
    target.relaTop = finder.castView(view, R.id.rela_top, "field 'relaTop'");
    view = finder.findRequiredView(source, R.id.tv_aboutUs, "field 'tvAboutUs' and method 'onClick'");
    target.tvAboutUs = finder.castView(view, R.id.tv_aboutUs, "field 'tvAboutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_joinUs, "field 'tvJoinUs' and method 'onClick'");
    target.tvJoinUs = finder.castView(view, R.id.tv_joinUs, "field 'tvJoinUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onClick'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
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
   * Clears the same six fields that inject set; it does not remove the listeners from the views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.relaTop = null;
    target.tvAboutUs = null;
    target.tvJoinUs = null;
    target.tvIntro = null;
  }
}
