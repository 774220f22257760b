/*
 * ButterKnife injector for BusinessMoreMarkActivity. inject looks up six views by id in the source
 * and casts each into its matching field. reset nulls those fields again.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class BusinessMoreMarkActivity$$ViewInjector<T extends BusinessMoreMarkActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the message names the
        // field. So the layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
        target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
        view = finder.findRequiredView(source, R.id.rl_bottom_talk, "field 'relBottonTalk'");
        target.relBottonTalk = finder.castView(view, R.id.rl_bottom_talk, "field 'relBottonTalk'");
        view = finder.findRequiredView(source, R.id.et_i_say, "field 'etISay'");
        target.etISay = finder.castView(view, R.id.et_i_say, "field 'etISay'");
        view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment'");
        target.btnComment = finder.castView(view, R.id.btn_comment, "field 'btnComment'");
    }

    @Override
    public void reset(T target) {
        // Clearing every field means the activity no longer points at views from a layout it has
        // released.
        target.ivBack = null;
        target.tvTitle = null;
        target.mPullToRefreshListView = null;
        target.relBottonTalk = null;
        target.etISay = null;
        target.btnComment = null;
    }
}
