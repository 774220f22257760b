/*
 * Binds the search screen's views onto the activity's fields. inject finds each required view by
 * its resource id, casts it to the field's declared type and assigns it. reset clears the same six
 * fields.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SearchUserActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.SearchUserActivity> implements ButterKnife.Injector<T> {

	/**
	 * Each findRequiredView call fails when the id is absent from the inflated layout, and the
	 * quoted field name goes into that error message. The layout must therefore contain all six
	 * ids before ButterKnife.inject runs.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.search_main_back, "field 'ivBack'");
		target.ivBack = finder.castView(view, R.id.search_main_back, "field 'ivBack'");
		view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
		target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
		view = finder.findRequiredView(source, R.id.search_main_intput, "field 'etInput'");
		target.etInput = finder.castView(view, R.id.search_main_intput, "field 'etInput'");
		view = finder.findRequiredView(source, R.id.search_main_recyclerview, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.search_main_recyclerview, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.search_classify_lin_content, "field 'lin_content'");
		target.lin_content = finder.castView(view, R.id.search_classify_lin_content, "field 'lin_content'");
		view = finder.findRequiredView(source, R.id.search_main_classify_name, "field 'classify_name'");
		target.classify_name = finder.castView(view, R.id.search_main_classify_name, "field 'classify_name'");
	}

	/**
	 * Nulling the fields drops the activity's references to views from a released layout, so none
	 * are kept after reset.
	 */
	@Override public void reset(T target) {
		target.ivBack = null;
		target.ivVoice = null;
		target.etInput = null;
		target.recyclerView = null;
		target.lin_content = null;
		target.classify_name = null;
	}
}
