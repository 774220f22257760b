/*
 * Binds the four views of InfoHoneyCardActivity to its fields. Only the back view gets a click
 * listener, which calls the no-argument onViewClicked; reset clears the same four fields.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InfoHoneyCardActivity$$ViewInjector<T extends InfoHoneyCardActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with an error built from this description if the layout lacks the
      // id.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
      // Debounced so that a quick double tap on back calls onViewClicked once.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked();
          }
        });
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
      target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
      view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
      target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    /**
     * Clears only the field references; the back listener stays on its view.
     */
    @Override public void reset(T target) {
      target.back = null;
      target.tvTitle = null;
      target.magicIndicator = null;
      target.viewPager = null;
    }
  }
