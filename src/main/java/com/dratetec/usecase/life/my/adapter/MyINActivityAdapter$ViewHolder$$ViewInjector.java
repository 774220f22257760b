/*
 * Binds the nine row views of a joined-activity list item to the matching fields of
 * MyINActivityAdapter.ViewHolder, and clears them again on reset. ButterKnife.inject, called from
 * the holder's constructor, runs inject against the inflated row.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

/**
 * T is bound to the holder type, so each assignment below writes straight into the holder's
 * package-private fields.
 */
public class MyINActivityAdapter$ViewHolder$$ViewInjector<T extends MyINActivityAdapter.ViewHolder> implements ButterKnife.Injector<T>{

  /**
   * Each field is filled in two steps. findRequiredView looks up the id under source and fails,
   * with the quoted field name in its message, if the layout lacks that id. castView then converts
   * the view to the field's declared type, so a view of the wrong class also fails here rather
   * than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_join_num, "field 'tvJoinNum'");
    target.tvJoinNum = finder.castView(view, R.id.bein_my_in_activity_item_join_num, "field 'tvJoinNum'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.bein_my_in_activity_item_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.bein_my_in_activity_item_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_url, "field 'ivUrl'");
    target.ivUrl = finder.castView(view, R.id.bein_my_in_activity_item_url, "field 'ivUrl'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.bein_my_in_activity_item_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.bein_my_in_activity_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_top, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.bein_my_in_activity_item_top, "field 'linTop'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.bein_my_in_activity_item_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.bein_my_in_activity_item_qr_code, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.bein_my_in_activity_item_qr_code, "field 'ivQRCode'");
  }

  /**
   * Sets every field assigned in inject back to null, so the holder stops referencing the row
   * views.
   */
  @Override public void reset(T target) {
    target.tvJoinNum = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.ivUrl = null;
    target.tvType = null;
    target.tvTitle = null;
    target.linTop = null;
    target.ivDelete = null;
    target.ivQRCode = null;
  }
}
