/*
 * Binds the fourteen view fields of the comment-list row holder to the views in an inflated row
 * and clears them again. The holder's constructor calls ButterKnife.inject, and ButterKnife runs
 * inject here for RecommendCommentAdapter.ViewHolder. Each field is found by resource id with
 * findRequiredView, which fails if the row lacks that view, and castView then assigns it to the
 * field as its declared type. reset nulls the same fields so the holder stops referencing the
 * row's views.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class RecommendCommentAdapter$ViewHolder$$ViewInjector<T extends RecommendCommentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Fields are bound in declaration order; the quoted "field '...'" text only names the field in
   * the error reported when its id is not found in source.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view handed to ButterKnife.inject by the holder constructor, so every id
    // must exist in the row layout inflated by the adapter.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_isd, "field 'ivIsd'");
    target.ivIsd = finder.castView(view, R.id.iv_isd, "field 'ivIsd'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_nick1, "field 'tvNick1'");
    target.tvNick1 = finder.castView(view, R.id.tv_nick1, "field 'tvNick1'");
    view = finder.findRequiredView(source, R.id.tv_nick2, "field 'tvNick2'");
    target.tvNick2 = finder.castView(view, R.id.tv_nick2, "field 'tvNick2'");
    view = finder.findRequiredView(source, R.id.tv_nick3, "field 'tvNick3'");
    target.tvNick3 = finder.castView(view, R.id.tv_nick3, "field 'tvNick3'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.lin_comment, "field 'linComment'");
    target.linComment = finder.castView(view, R.id.lin_comment, "field 'linComment'");
  }

  @Override public void reset(T target) {
    target.ivAvatar = null;
    target.ivIsd = null;
    target.tvNick = null;
    target.tvTime = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivComment = null;
    target.tvComment = null;
    target.tvTitle = null;
    target.tvNick1 = null;
    target.tvNick2 = null;
    target.tvNick3 = null;
    target.tvMore = null;
    target.linComment = null;
  }
}
