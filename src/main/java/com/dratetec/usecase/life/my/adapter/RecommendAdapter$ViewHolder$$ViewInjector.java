/*
 * Binds the eight views of one recommendation row to the fields of a RecommendAdapter.ViewHolder,
 * and clears them again. inject finds each view by id in the source and casts it to the field's
 * type, while reset nulls every field so the holder drops its views.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class RecommendAdapter$ViewHolder$$ViewInjector<T extends RecommendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // view is reused for every lookup. A missing id or a view of another type fails with the
        // quoted text naming the field.
        View view;
        // Field names and ids do not line up one to one: tvSubTitle takes
        // bein_sub_recommend_tv_bio, and ivLevle1 takes bein_sub_recommend_level.
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = (ImageView) finder.castView(view, R.id.bein_sub_recommend_iv_avatar, "field 'ivAvatar'");
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_iv_isd, "field 'ivIsd'");
        target.ivIsd = (ImageView) finder.castView(view, R.id.bein_sub_recommend_iv_isd, "field 'ivIsd'");
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_tv_nick, "field 'tvNick'");
        target.tvNick = (TextView) finder.castView(view, R.id.bein_sub_recommend_tv_nick, "field 'tvNick'");
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.bein_sub_recommend_tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.bein_sub_recommend_iv_imageUrl, "field 'ivImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_tv_bio, "field 'tvSubTitle'");
        target.tvSubTitle = (TextView) finder.castView(view, R.id.bein_sub_recommend_tv_bio, "field 'tvSubTitle'");
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_level, "field 'ivLevle1'");
        target.ivLevle1 = (ImageView) finder.castView(view, R.id.bein_sub_recommend_level, "field 'ivLevle1'");
        view = (View) finder.findRequiredView(source, R.id.bein_sub_recommend_loc, "field 'tvLoc'");
        target.tvLoc = (TextView) finder.castView(view, R.id.bein_sub_recommend_loc, "field 'tvLoc'");
    }

    @Override
    public void reset(T target) {
        // Clears the same eight fields that inject sets, so the two lists must stay in step.
        target.ivAvatar = null;
        target.ivIsd = null;
        target.tvNick = null;
        target.tvTitle = null;
        target.ivImageUrl = null;
        target.tvSubTitle = null;
        target.ivLevle1 = null;
        target.tvLoc = null;
    }
}
