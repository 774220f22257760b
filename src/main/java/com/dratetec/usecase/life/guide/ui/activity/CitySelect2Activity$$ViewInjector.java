/*
 * Binds CitySelect2Activity's back button, name and pinyin labels, image and recycler view to its
 * fields, and sends back clicks to the activity's no-argument onViewClicked through a debouncing
 * listener. reset nulls all five fields but leaves the listener on the back view.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class CitySelect2Activity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The target method takes no view, because only the back id is bound to it.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_name_pin, "field 'tvNamePin'");
    target.tvNamePin = finder.castView(view, R.id.tv_name_pin, "field 'tvNamePin'");
    view = finder.findRequiredView(source, R.id.iv_selectImage, "field 'ivSelectImage'");
    target.ivSelectImage = finder.castView(view, R.id.iv_selectImage, "field 'ivSelectImage'");
    // The RecyclerView is only bound here; its layout manager and adapter are set by the activity
    // once the city list arrives.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.tvName = null;
    target.tvNamePin = null;
    target.ivSelectImage = null;
    target.recyclerView = null;
  }
}
