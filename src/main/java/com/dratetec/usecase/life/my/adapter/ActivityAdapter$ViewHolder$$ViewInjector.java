/*
 * ButterKnife injector that wires the eight views of one activity list row into an
 * ActivityAdapter.ViewHolder. inject looks up each view by id in the source and casts it to the
 * holder field's declared type before assigning it. reset later drops those references.
 * ButterKnife.inject in the holder's constructor reaches this class by its name pattern, so
 * renaming either class or a field breaks the binding.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class ActivityAdapter$ViewHolder$$ViewInjector<T extends ActivityAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws when the id is missing from the inflated row, and the quoted
   * field name goes into that error. A wrong layout therefore fails at holder creation, not later
   * at a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.bein_sub_activity_iv_avatar, "field 'ivAvatar'");
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.bein_sub_activity_tv_nick, "field 'tvNick'");
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_iv_isd, "field 'ivIsd'");
    target.ivIsd = finder.castView(view, R.id.bein_sub_activity_iv_isd, "field 'ivIsd'");
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.bein_sub_activity_iv_imageUrl, "field 'ivImageUrl'");
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.bein_sub_activity_tv_title, "field 'tvTitle'");
    // The tvAddress field is bound to the id bein_sub_activity_loc, which breaks the naming
    // pattern the other fields follow. The layout must define that exact id.
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_loc, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.bein_sub_activity_loc, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_type_iv, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.bein_sub_activity_type_iv, "field 'ivType'");
    view = (View) finder.findRequiredView(source, R.id.bein_sub_activity_tv_bio, "field 'tvBio'");
    target.tvBio = finder.castView(view, R.id.bein_sub_activity_tv_bio, "field 'tvBio'");
  }

  /**
   * Clears all eight view fields so the holder stops referencing the row's views. The fields are
   * null after this until inject runs again.
   */
  @Override public void reset(T target) {
    target.ivAvatar = null;
    target.tvNick = null;
    target.ivIsd = null;
    target.ivImageUrl = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.ivType = null;
    target.tvBio = null;
  }
}
