/*
 * Copies the views of one collected-activity row into the fields of
 * CollectActivityAdapter.ViewHolder, and clears them again. inject looks up each of nine ids in
 * source through the Finder and stores the typed view in the matching holder field; reset sets the
 * same nine fields back to null. The holder's constructor calls ButterKnife.inject, so this
 * binding runs once for each holder that is built.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

/**
 * Typed on the holder so that inject can write the holder's package-private view fields directly.
 */
public class CollectActivityAdapter$ViewHolder$$ViewInjector<T extends CollectActivityAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView fetches the view by id from source and fails if
    // the layout lacks it. castView then checks the view against the field type. The quoted field
    // name only describes the failing field in that error.
    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_image, "field 'ivImageUrl'");
    target.ivImageUrl = (ImageView) finder.castView(view, R.id.item_collect_topic_image, "field 'ivImageUrl'");

    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.item_collect_topic_icon, "field 'ivIcon'");

    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_insider, "field 'ivInsider'");
    target.ivInsider = (ImageView) finder.castView(view, R.id.item_collect_topic_insider, "field 'ivInsider'");

    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_cb, "field 'cb'");
    target.cb = (CheckBox) finder.castView(view, R.id.item_collect_topic_cb, "field 'cb'");

    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.item_collect_topic_content, "field 'tvContent'");

    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_nick, "field 'tvNick'");
    target.tvNick = (TextView) finder.castView(view, R.id.item_collect_topic_nick, "field 'tvNick'");

    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.item_collect_topic_address, "field 'tvAddress'");

    view = (View) finder.findRequiredView(source, R.id.item_collect_topic_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.item_collect_topic_time, "field 'tvTime'");

    // The row's outer LinearLayout is bound last; the adapter uses it as the click target for the
    // whole row.
    view = (View) finder.findRequiredView(source, R.id.bein_collect_topic_item_lin, "field 'linItem'");
    target.linItem = (LinearLayout) finder.castView(view, R.id.bein_collect_topic_item_lin, "field 'linItem'");
  }

  /**
   * Reverses inject field by field, so after this call the holder keeps no reference to the row's
   * views.
   */
  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.ivIcon = null;
    target.ivInsider = null;
    target.cb = null;
    target.tvContent = null;
    target.tvNick = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.linItem = null;
  }
}
