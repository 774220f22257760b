/*
 * Binds the four child views of a horizontal-list row to the fields of
 * SquareHorListAdapter.ViewHolder2, then clears them again. ButterKnife.inject in the holder's
 * constructor reaches inject, which finds each view by id in the row and casts it to the field's
 * type. reset undoes this by nulling the same fields.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SquareHorListAdapter$ViewHolder2$$ViewInjector<T extends SquareHorListAdapter.ViewHolder2>
  implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted field name only
    // labels that failure.
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_hor_url, "field 'ivUrl'");
    target.ivUrl = finder.castView(view, R.id.bein_square_home_hor_url, "field 'ivUrl'");
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_hor_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.bein_square_home_hor_nick, "field 'tvNick'");
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_hor_follow_num, "field 'tvFollowN'");
    target.tvFollowN = finder.castView(view, R.id.bein_square_home_hor_follow_num, "field 'tvFollowN'");
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_hor_follow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.bein_square_home_hor_follow, "field 'btnFollow'");
  }

  /**
   * Nulls every field set by inject so the holder no longer refers to the row's views.
   */
  public void reset(T target) {
    target.ivUrl = null;
    target.tvNick = null;
    target.tvFollowN = null;
    target.btnFollow = null;
  }
}
