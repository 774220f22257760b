/*
 * Binds the wallet screen's views to a WalletActivity and routes their clicks to its onClick.
 * inject looks up each view by id in source through the finder and stores five of them in the
 * target's fields. It attaches a debouncing click listener to seven views, and each listener calls
 * target.onClick with the clicked view. reset clears only the stored fields; the listeners stay on
 * the views.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class WalletActivity$$ViewInjector<T extends WalletActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view is
   * not the field's type; the quoted strings only name the binding in those error messages.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_wallet_nectar_month, "field 'tvTheMonth'");
    target.tvTheMonth = finder.castView(view, R.id.my_wallet_nectar_month, "field 'tvTheMonth'");
    view = finder.findRequiredView(source, R.id.my_wallet_nectar_week, "field 'tvTheWeek'");
    target.tvTheWeek = finder.castView(view, R.id.my_wallet_nectar_week, "field 'tvTheWeek'");
    view = finder.findRequiredView(source, R.id.my_wallet_nectar_taday, "field 'tvTheToday'");
    target.tvTheToday = finder.castView(view, R.id.my_wallet_nectar_taday, "field 'tvTheToday'");
    view = finder.findRequiredView(source, R.id.my_wallet_nectar_total, "field 'tvTheTotal'");
    target.tvTheTotal = finder.castView(view, R.id.my_wallet_nectar_total, "field 'tvTheTotal'");
    // This view is both kept in ivexChange and given a click listener, so its description names
    // both bindings.
    view = finder.findRequiredView(source, R.id.my_wallet_nectar_exChange, "field 'ivexChange' and method 'onClick'");
    target.ivexChange = finder.castView(view, R.id.my_wallet_nectar_exChange, "field 'ivexChange'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted after
    // the previous click has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back, car, coupon, club card, red bag and nectar views below only get listeners; no
    // field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.bein_my_wallet_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_my_wallet_car, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_my_wallet_coupon, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_my_wallet_club_card, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_my_wallet_red_bag, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_my_wallet_nectar, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the five view fields so the target stops holding them; listeners set in inject are not
   * removed.
   */
  @Override public void reset(T target) {
    target.tvTheMonth = null;
    target.tvTheWeek = null;
    target.tvTheToday = null;
    target.tvTheTotal = null;
    target.ivexChange = null;
  }
}
