/*
 * Binds LiveEndActivity's close image, follow and person-page buttons, nickname text, avatar image
 * and last-live-time text to its fields. The three clickable views also forward clicks to
 * onViewClicked through debouncing listeners, and reset nulls all six fields.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class LiveEndActivity$$ViewInjector<T extends LiveEndActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing; the quoted text, naming both the field and the
    // click method, goes into that error.
    view = finder.findRequiredView(source, R.id.activity_live_end_close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.activity_live_end_close, "field 'close'");
    // The DebouncingOnClickListener instances share one global flag, so a click on any of them
    // blocks further bound clicks until the next frame.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_live_end_follow, "field 'follow' and method 'onViewClicked'");
    target.follow = finder.castView(view, R.id.activity_live_end_follow, "field 'follow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_live_end_person_page, "field 'personPage' and method 'onViewClicked'");
    target.personPage = finder.castView(view, R.id.activity_live_end_person_page, "field 'personPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These three views are display only and get no listener.
    view = finder.findRequiredView(source, R.id.activity_live_end_nick, "field 'nick'");
    target.nick = finder.castView(view, R.id.activity_live_end_nick, "field 'nick'");
    view = finder.findRequiredView(source, R.id.activity_live_end_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.activity_live_end_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.activity_live_end_last_time, "field 'time'");
    target.time = finder.castView(view, R.id.activity_live_end_last_time, "field 'time'");
  }

  /**
   * Nulls every bound field so the activity holds no view references after it ends.
   */
  @Override public void reset(T target) {
    target.close = null;
    target.follow = null;
    target.personPage = null;
    target.nick = null;
    target.icon = null;
    target.time = null;
  }
}
