/*
 * Binds the six view fields of SearchTopicActivity to the inflated layout, and later clears them.
 * The activity's ButterKnife.inject(this) call uses this class, so its views exist only after that
 * call in onCreate. inject finds each id through the Finder and casts the view to the field's
 * declared type. reset nulls them again.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SearchTopicActivity$$ViewInjector<T extends SearchTopicActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail, and a view of the wrong type makes castView fail.
   * The quoted field name is the description given with each lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.search_main_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.search_main_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = (ImageView) finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = (View) finder.findRequiredView(source, R.id.search_main_intput, "field 'etInput'");
    target.etInput = (EditText) finder.castView(view, R.id.search_main_intput, "field 'etInput'");
    view = (View) finder.findRequiredView(source, R.id.search_main_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.search_main_recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.search_classify_lin_content, "field 'lin_content'");
    target.lin_content = (LinearLayout) finder.castView(view, R.id.search_classify_lin_content, "field 'lin_content'");
    view = (View) finder.findRequiredView(source, R.id.search_main_classify_name, "field 'classify_name'");
    target.classify_name = (TextView) finder.castView(view, R.id.search_main_classify_name, "field 'classify_name'");
  }

  /**
   * Clears the same six fields that inject assigned, releasing the target's references to those
   * views.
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
