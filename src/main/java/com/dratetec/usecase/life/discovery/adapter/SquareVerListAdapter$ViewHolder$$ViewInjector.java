/*
 * Binds the icon, nick, bio and follow button of a vertical-list row to
 * SquareVerListAdapter.ViewHolder's fields, then clears them again. Each lookup finds the view by
 * id in the row and casts it to the field's type. reset nulls the same four fields so the holder
 * stops referring to the row's views.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SquareVerListAdapter$ViewHolder$$ViewInjector<T extends SquareVerListAdapter.ViewHolder>
  implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, naming the quoted field in its
    // message.
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.bein_square_home_ver_icon, "field 'ivIcon'");
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_nick, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.bein_square_home_ver_nick, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_bio, "field 'tvTitleSub'");
    target.tvTitleSub = (TextView) finder.castView(view, R.id.bein_square_home_ver_bio, "field 'tvTitleSub'");
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_follow, "field 'btnFollow'");
    target.btnFollow = (Button) finder.castView(view, R.id.bein_square_home_ver_follow, "field 'btnFollow'");
  }

  public void reset(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.btnFollow = null;
  }
}
