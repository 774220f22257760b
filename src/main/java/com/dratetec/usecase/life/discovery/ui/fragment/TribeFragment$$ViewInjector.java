/*
 * Binds TribeFragment's views and click handling through ButterKnife, which finds this class by
 * name when TribeFragment.onCreateView calls ButterKnife.inject. inject looks up each required
 * view in the inflated source and casts it into the matching field of the fragment. For six ids it
 * installs a debouncing click listener that forwards to the fragment's onClick. reset clears the
 * stored fields again.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class TribeFragment$$ViewInjector<T extends TribeFragment> implements ButterKnife.Injector<T> {
  /**
   * finder hides how views are found in source. findRequiredView fails with the given description
   * when an id is absent, so a layout missing any of these ids stops injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view, then cast it to the field's declared type.
    view = finder.findRequiredView(source, R.id.bein_tribe_square_list_view, "field 'squareListView'");
    target.squareListView = finder.castView(view, R.id.bein_tribe_square_list_view, "field 'squareListView'");
    view = finder.findRequiredView(source, R.id.tribe_month_gallery, "field 'monthListView'");
    target.monthListView = finder.castView(view, R.id.tribe_month_gallery, "field 'monthListView'");
    view = finder.findRequiredView(source, R.id.bein_tribe_live_list_view, "field 'liveListView'");
    target.liveListView = finder.castView(view, R.id.bein_tribe_live_list_view, "field 'liveListView'");
    view = finder.findRequiredView(source, R.id.tribe_today_listView, "field 'todayListView'");
    target.todayListView = finder.castView(view, R.id.tribe_today_listView, "field 'todayListView'");
    view = finder.findRequiredView(source, R.id.tribe_talk_listView, "field 'talkListView'");
    target.talkListView = finder.castView(view, R.id.tribe_talk_listView, "field 'talkListView'");
    view = finder.findRequiredView(source, R.id.bein_fragment_tribe_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.bein_fragment_tribe_scroll_view, "field 'scrollView'");
    // lin_today_live is both stored in welfare_ll and wired to onClick, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.lin_today_live, "field 'welfare_ll' and method 'onClick'");
    target.welfare_ll = finder.castView(view, R.id.lin_today_live, "field 'welfare_ll'");
    // The debouncing listener drops repeat clicks that come in before it re-enables itself, then
    // passes the clicked view to TribeFragment.onClick, which switches on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    // This id and the four after it only get the click listener; their views are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.bein_tribe_square_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.bein_tribe_activity_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.bein_tribe_topic_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.bein_main_title_city_loc, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.bein_main_title_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
  }

  /**
   * Nulls each stored view field; the click listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.squareListView = null;
    target.monthListView = null;
    target.liveListView = null;
    target.todayListView = null;
    target.talkListView = null;
    target.scrollView = null;
    target.welfare_ll = null;
  }
}
