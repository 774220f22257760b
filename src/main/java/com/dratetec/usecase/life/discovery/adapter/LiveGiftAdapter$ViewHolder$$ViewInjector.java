/*
 * Binds the four views of one gift row to the holder's fields: inject looks up each id under the
 * source view, fails if it is absent, and casts the found view to the field's type, while reset
 * sets those fields back to null so the holder no longer references the row's views.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class LiveGiftAdapter$ViewHolder$$ViewInjector<T extends LiveGiftAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the error raised when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.item_live_gift_show_url, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.item_live_gift_show_url, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.item_live_gift_show_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.item_live_gift_show_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_live_gift_show_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.item_live_gift_show_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.item_live_gift_show, "field 'linItem'");
    target.linItem = finder.castView(view, R.id.item_live_gift_show, "field 'linItem'");
  }

  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.linItem = null;
  }
}
