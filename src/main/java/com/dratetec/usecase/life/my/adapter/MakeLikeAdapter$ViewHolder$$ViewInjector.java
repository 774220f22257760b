/*
 * Binds the five views of one like-message row to a MakeLikeAdapter.ViewHolder and clears them
 * again. inject finds each id under the source and casts it to the field's type. reset nulls the
 * same five fields so the holder drops its views.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MakeLikeAdapter$ViewHolder$$ViewInjector<T extends MakeLikeAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must hold all five ids or injection fails, naming
    // the field in the quoted text.
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_iconUrl, "field 'ivIconUrl'");
    target.ivIconUrl = finder.castView(view, R.id.iv_iconUrl, "field 'ivIconUrl'");
  }

  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.tvNick = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivIconUrl = null;
  }
}
