/*
 * Copies eleven views out of an ImageTextAdapter row into the matching fields of its ViewHolder,
 * and sets the same fields back to null on reset. ButterKnife.inject, called from the ViewHolder
 * constructor, picks this injector by the holder's class name, so the class name must stay paired
 * with the holder.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class ImageTextAdapter$ViewHolder$$ViewInjector<T extends ImageTextAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. First, findRequiredView looks the id up under source and fails
   * with the quoted field name if the layout lacks it. Then castView casts the view to the field's
   * declared type, so an id on a view of another class fails here rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite'");
    target.ivFavorite = finder.castView(view, R.id.iv_favorite, "field 'ivFavorite'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite'");
    target.tvFavorite = finder.castView(view, R.id.tv_favorite, "field 'tvFavorite'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.lin_share, "field 'linShare'");
    target.linShare = finder.castView(view, R.id.lin_share, "field 'linShare'");
    view = finder.findRequiredView(source, R.id.lin_like, "field 'linLike'");
    target.linLike = finder.castView(view, R.id.lin_like, "field 'linLike'");
    view = finder.findRequiredView(source, R.id.lin_favorite, "field 'linFavorite'");
    target.linFavorite = finder.castView(view, R.id.lin_favorite, "field 'linFavorite'");
  }

  /**
   * Nulls the same eleven fields that inject fills, in the same order, so a field added to one
   * method must also be added to the other.
   */
  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.ivLike = null;
    target.ivFavorite = null;
    target.tvTitle = null;
    target.tvScan = null;
    target.tvLike = null;
    target.tvFavorite = null;
    target.tvShare = null;
    target.linShare = null;
    target.linLike = null;
    target.linFavorite = null;
  }
}
