/*
 * Binds the recommend-shop screen's views to the fields of RecommendShopsActivity and sends clicks
 * on the right title text, the back button and the location row to its single onClick. reset later
 * clears the five view fields.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class RecommendShopsActivity$$ViewInjector<T extends RecommendShopsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up in source and then cast before it is assigned. The quoted description
   * names the field or method in the error that ButterKnife raises when the id is missing or the
   * view has the wrong type. tv_right is both stored and wired for clicks, while back and the
   * location row are only wired.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener keeps a quick double tap from calling onClick twice, which matters
    // because tv_right sends a network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.activity_recommend_shops_bname, "field 'etBName'");
    target.etBName = (EditText) finder.castView(view, R.id.activity_recommend_shops_bname, "field 'etBName'");
    view = (View) finder.findRequiredView(source, R.id.activity_recommend_shops_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.activity_recommend_shops_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.activity_recommend_shops_loc_text, "field 'tvLocText'");
    target.tvLocText = (TextView) finder.castView(view, R.id.activity_recommend_shops_loc_text, "field 'tvLocText'");
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.activity_recommend_shops_loc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five field references are nulled; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.etBName = null;
    target.etPhone = null;
    target.tvLocText = null;
  }
}
