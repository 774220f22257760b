/*
 * Binds each widget field of a TalkTopicAdapter.ViewHolder to its view by resource id, and clears
 * those bindings again. inject looks up every view with findRequiredView, casts it to the field's
 * type and assigns it, so all fifteen fields are set before the holder reads them. reset nulls the
 * same fifteen fields.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class TalkTopicAdapter$ViewHolder$$ViewInjector<T extends TalkTopicAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails during inject
   * rather than leaving a null field. The quoted text names the affected field in that failure
   * message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_warchCount, "field 'tvWarchCount'");
    target.tvWarchCount = finder.castView(view, R.id.tv_warchCount, "field 'tvWarchCount'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite'");
    target.tvFavorite = finder.castView(view, R.id.tv_favorite, "field 'tvFavorite'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.lin_share, "field 'linShare'");
    target.linShare = finder.castView(view, R.id.lin_share, "field 'linShare'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite'");
    target.ivFavorite = finder.castView(view, R.id.iv_favorite, "field 'ivFavorite'");
    view = finder.findRequiredView(source, R.id.lin_favorite, "field 'linFavorite'");
    target.linFavorite = finder.castView(view, R.id.lin_favorite, "field 'linFavorite'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.lin_collection, "field 'linCollection'");
    target.linCollection = finder.castView(view, R.id.lin_collection, "field 'linCollection'");
    // The three author widgets use the fields icon, name and bio but are bound to the newstore_*
    // ids. The quoted text always gives the field name, not the id.
    view = finder.findRequiredView(source, R.id.newstore_icon_img, "field 'icon'");
    target.icon = finder.castView(view, R.id.newstore_icon_img, "field 'icon'");
    view = finder.findRequiredView(source, R.id.newstore_name_tv, "field 'name'");
    target.name = finder.castView(view, R.id.newstore_name_tv, "field 'name'");
    view = finder.findRequiredView(source, R.id.newstore_type_tv, "field 'bio'");
    target.bio = finder.castView(view, R.id.newstore_type_tv, "field 'bio'");
    view = finder.findRequiredView(source, R.id.iv_talkType, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_talkType, "field 'ivType'");
  }

  /**
   * Nulls every field that inject assigned, so the holder no longer holds those views. A later
   * inject call sets them again from scratch.
   */
  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvWarchCount = null;
    target.tvFavorite = null;
    target.tvCollect = null;
    target.linShare = null;
    target.ivFavorite = null;
    target.linFavorite = null;
    target.ivCollection = null;
    target.linCollection = null;
    target.icon = null;
    target.name = null;
    target.bio = null;
    target.ivType = null;
  }
}
