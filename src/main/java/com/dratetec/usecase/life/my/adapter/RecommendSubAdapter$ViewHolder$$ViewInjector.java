/*
 * Binds the nine view fields of the recommended-item row holder to views in an inflated row, and
 * clears them again. ButterKnife runs inject here when the holder's constructor calls
 * ButterKnife.inject for RecommendSubAdapter.ViewHolder. Each id is found with findRequiredView,
 * which fails if the row lacks it, and castView assigns the view to the field as its declared
 * type, such as CheckBox for cb. reset nulls the same fields.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class RecommendSubAdapter$ViewHolder$$ViewInjector<T extends RecommendSubAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The ids start with item_collect_topic or bein_collect_topic, so source must be a row inflated
   * from the layout that contains them.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_collect_topic_image, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.item_collect_topic_image, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.item_collect_topic_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_collect_topic_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_collect_topic_insider, "field 'ivInsider'");
    target.ivInsider = finder.castView(view, R.id.item_collect_topic_insider, "field 'ivInsider'");
    // cb must be a CheckBox in the layout, as castView assigns it to a CheckBox field.
    view = finder.findRequiredView(source, R.id.item_collect_topic_cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.item_collect_topic_cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.item_collect_topic_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.item_collect_topic_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.item_collect_topic_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.item_collect_topic_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.item_collect_topic_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.item_collect_topic_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.item_collect_topic_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_collect_topic_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.bein_collect_topic_item_lin, "field 'linItem'");
    target.linItem = finder.castView(view, R.id.bein_collect_topic_item_lin, "field 'linItem'");
  }

  /**
   * Lists the same nine fields that inject binds; adding a field to the holder needs a line here
   * too.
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
