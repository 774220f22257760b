/*
 * Binds the views of a VideoListFragment layout to its fields and clears them again. inject looks
 * up each required view by id in source, casts it to the field's widget type and stores it on
 * target. reset sets the same five fields back to null so the fragment drops its view references.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class VideoListFragment$$ViewInjector<T extends VideoListFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView checks the widget type the same way.
    view = (View) finder.findRequiredView(source, R.id.videoList, "field 'videoList'");
    target.videoList = (ListView) finder.castView(view, R.id.videoList, "field 'videoList'");
    view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = (View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = (ImageView) finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.back, "field 'ivBack'");
  }

  @Override
  public void reset(T target) {
    target.videoList = null;
    target.ivCollect = null;
    target.ivLike = null;
    target.ivShare = null;
    target.ivBack = null;
  }
}
