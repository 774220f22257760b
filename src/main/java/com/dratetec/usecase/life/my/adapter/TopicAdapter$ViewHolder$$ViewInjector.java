/*
 * Binds the sixteen view fields of TopicAdapter.ViewHolder to views found by id in a row layout,
 * and clears them again. inject looks up each id through the ButterKnife Finder, casts the view to
 * the field's type and stores it on the target. reset sets every one of those fields back to null.
 * ButterKnife.inject in the holder's constructor reaches this class through ButterKnife's naming
 * convention.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class TopicAdapter$ViewHolder$$ViewInjector<T extends TopicAdapter.ViewHolder> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is absent from
		// source, so a layout missing any one of these ids cannot bind; castView then casts the
		// view to the field's declared type, ImageView, TextView or LinearLayout.
		view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
		target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");

		view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
		target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");

		view = finder.findRequiredView(source, R.id.iv_isd, "field 'ivIsd'");
		target.ivIsd = finder.castView(view, R.id.iv_isd, "field 'ivIsd'");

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

		// The field name ivType differs from its id name bein_topic_type_iv: the lookup follows
		// the id, while the description string follows the field.
		view = finder.findRequiredView(source, R.id.bein_topic_type_iv, "field 'ivType'");
		target.ivType = finder.castView(view, R.id.bein_topic_type_iv, "field 'ivType'");

		view = finder.findRequiredView(source, R.id.tv_bio, "field 'tvBio'");
		target.tvBio = finder.castView(view, R.id.tv_bio, "field 'tvBio'");
	}

	@Override
	public void reset(T target) {
		target.ivAvatar = null;
		target.tvNick = null;
		target.ivIsd = null;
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
		target.ivType = null;
		target.tvBio = null;
	}
}
