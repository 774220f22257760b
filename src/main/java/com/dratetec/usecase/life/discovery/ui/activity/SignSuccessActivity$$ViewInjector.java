/*
 * Binds the sign-success screen's views and click handlers onto a SignSuccessActivity. inject
 * looks up each required view by resource id in the source and casts it into the matching activity
 * field. It then routes three clickable views to the activity's single onClick through debouncing
 * listeners. reset clears the nine field references again but leaves the click listeners on the
 * views.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class SignSuccessActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.SignSuccessActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife reports when the id is
    // absent from the inflated layout; castView converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvSignTitle'");
    target.tvSignTitle = finder.castView(view, R.id.tv_title, "field 'tvSignTitle'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.activity_sign_success_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_url, "field 'ivUrl'");
    target.ivUrl = finder.castView(view, R.id.activity_sign_success_url, "field 'ivUrl'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.activity_sign_success_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.activity_sign_success_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_charge, "field 'tvCharge'");
    target.tvCharge = finder.castView(view, R.id.activity_sign_success_charge, "field 'tvCharge'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_qr_code, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.activity_sign_success_qr_code, "field 'ivQRCode'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.activity_sign_success_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.activity_sign_success_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.activity_sign_success_shop_name, "field 'tvShopName'");
    // The back, phone and position views are not kept in fields; they only get listeners, and all
    // three call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // open two phone dialogs or two map screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_sign_success_iv_phone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_sign_success_iv_position, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    // Only the injected fields are cleared; the listeners set in inject stay attached to their
    // views.
    target.tvSignTitle = null;
    target.tvTitle = null;
    target.ivUrl = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvCharge = null;
    target.ivQRCode = null;
    target.tvShopAddress = null;
    target.tvShopName = null;
  }
}
