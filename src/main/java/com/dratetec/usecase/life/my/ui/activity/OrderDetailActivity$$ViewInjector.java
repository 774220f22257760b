/*
 * Binds the order-detail activity's layout views to its fields by resource id, then clears them
 * again. inject looks up each view in the given source and casts it to the field's type. For the
 * back button and both bottom buttons it also attaches a click listener that forwards the tapped
 * view to the target's onViewClicked, where the shared switch on view id tells them apart. reset
 * nulls the same twenty fields that inject assigns. Layout views that are not bound here are left
 * unset.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.DrateTecListView;

public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails with the quoted description if the id is absent from the inflated
   * layout, so renaming or removing a view in the layout also means changing both the field and
   * this binding.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, here ImageView, so a type
    // change in the layout must match the field declaration.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field name differs from the id name, so the layout id img_business_url is what the
    // lookup uses, not the field name.
    view = finder.findRequiredView(source, R.id.img_business_url, "field 'ivBusiness'");
    target.ivBusiness = finder.castView(view, R.id.img_business_url, "field 'ivBusiness'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.lin_listview, "field 'linListview'");
    target.linListview = finder.castView(view, R.id.lin_listview, "field 'linListview'");
    view = finder.findRequiredView(source, R.id.lin_include, "field 'linInclude'");
    target.linInclude = finder.castView(view, R.id.lin_include, "field 'linInclude'");
    view = finder.findRequiredView(source, R.id.tv_red_price, "field 'tvRedPrice'");
    target.tvRedPrice = finder.castView(view, R.id.tv_red_price, "field 'tvRedPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    // The root layout of the screen is itself bound, so the layout's top-level container must keep
    // this id.
    view = finder.findRequiredView(source, R.id.activity_order_detail, "field 'linOrderDetail'");
    target.linOrderDetail = finder.castView(view, R.id.activity_order_detail, "field 'linOrderDetail'");
    // Both bottom buttons share onViewClicked with the back button; the handler branches on the
    // view id and on the "type" extra to decide the action.
    view = finder.findRequiredView(source, R.id.tv_bottom_one, "field 'tv_bottom_one' and method 'onViewClicked'");
    target.tv_bottom_one = finder.castView(view, R.id.tv_bottom_one, "field 'tv_bottom_one'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bottom_two, "field 'tv_bottom_two' and method 'onViewClicked'");
    target.tv_bottom_two = finder.castView(view, R.id.tv_bottom_two, "field 'tv_bottom_two'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMaxPrice'");
    target.tvMaxPrice = finder.castView(view, R.id.tv_max, "field 'tvMaxPrice'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMinPrice'");
    target.tvMinPrice = finder.castView(view, R.id.tv_min, "field 'tvMinPrice'");
    // li_reason and li_user are containers that the activity toggles visible; their child text
    // views are bound separately below.
    view = finder.findRequiredView(source, R.id.li_reason, "field 'li_reason'");
    target.li_reason = finder.castView(view, R.id.li_reason, "field 'li_reason'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.li_user, "field 'li_user'");
    target.li_user = finder.castView(view, R.id.li_user, "field 'li_user'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views, which are released
   * along with the layout.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.ivBusiness = null;
    target.tvName = null;
    target.listview = null;
    target.linListview = null;
    target.linInclude = null;
    target.tvRedPrice = null;
    target.tvDiscountPrice = null;
    target.tvCouponPrice = null;
    target.linOrderDetail = null;
    target.tv_bottom_one = null;
    target.tv_bottom_two = null;
    target.tvType = null;
    target.tvMaxPrice = null;
    target.tvMinPrice = null;
    target.li_reason = null;
    target.tv_reason = null;
    target.li_user = null;
    target.tv_user_name = null;
  }
}
