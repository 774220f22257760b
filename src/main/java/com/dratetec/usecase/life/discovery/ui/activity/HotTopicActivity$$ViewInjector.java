/*
 * Binds the three view fields of a HotTopicActivity to views found by id through a ButterKnife
 * Finder, and makes clicks on the back view call the activity's onViewClicked. inject has to run
 * before the activity touches those fields, and reset sets them back to null afterwards.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotTopicActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.HotTopicActivity> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout lacking
    // any of the three ids cannot be injected.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.hot_topic_magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.hot_topic_magic_indicator, "field 'magicIndicator'");
    view = (View) finder.findRequiredView(source, R.id.hot_topic_view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.hot_topic_view_pager, "field 'viewPager'");
  }

  /**
   * Clears only the fields that inject set; the click listener stays attached to the back view.
   */
  public void reset(T target) {
    target.back = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
