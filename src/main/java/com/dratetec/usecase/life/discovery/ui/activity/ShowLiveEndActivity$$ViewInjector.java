/*
 * Looks up the end screen's duration, fans count, watch count and go-back views by id and stores
 * them on the activity; reset clears them. No click listeners are attached here.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class ShowLiveEndActivity$$ViewInjector<T extends ShowLiveEndActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the id is missing, and castView converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.activity_show_live_end_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.activity_show_live_end_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.activity_show_live_end_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.activity_show_live_end_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.activity_show_live_end_watch_num, "field 'tvWatchNum'");
    target.tvWatchNum = finder.castView(view, R.id.activity_show_live_end_watch_num, "field 'tvWatchNum'");
    view = finder.findRequiredView(source, R.id.activity_show_live_end_go_back, "field 'btGoBack'");
    target.btGoBack = finder.castView(view, R.id.activity_show_live_end_go_back, "field 'btGoBack'");
  }

  @Override public void reset(T target) {
    // Clearing the fields releases the activity's hold on the four views.
    target.tvDuration = null;
    target.tvFansNum = null;
    target.tvWatchNum = null;
    target.btGoBack = null;
  }
}
