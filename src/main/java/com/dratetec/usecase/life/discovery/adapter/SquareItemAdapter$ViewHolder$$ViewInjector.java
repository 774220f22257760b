/*
 * Binds the horizontal RecyclerView and the DrateTecListView of a square row to
 * SquareItemAdapter.ViewHolder's fields, finding each by id and casting it, and reset nulls both
 * again.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.dratetec.view.DrateTecListView;

public class SquareItemAdapter$ViewHolder$$ViewInjector<T extends SquareItemAdapter.ViewHolder>
  implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in its message.
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_hor_list, "field 'horList'");
    target.horList = (RecyclerView) finder.castView(view, R.id.bein_square_home_hor_list, "field 'horList'");
    view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_list, "field 'verList'");
    target.verList = (DrateTecListView) finder.castView(view, R.id.bein_square_home_ver_list, "field 'verList'");
  }

  public void reset(T target) {
    target.horList = null;
    target.verList = null;
  }
}
