/*
 * Binds MyRedPacketActivity's title text, tab indicator and pager from its layout into fields, and
 * hooks the back button to its onClick. The back view is looked up only to attach the listener and
 * is never stored, so reset clears just the three fields.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyRedPacketActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.MyRedPacketActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The back view is still required, so a layout without R.id.back fails here.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener forwards to doClick while filtering out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
