/*
 * Connects the search screen's views to the activity's fields when the screen is built, and clears
 * them again afterwards. inject looks up each of the fifteen views by id in the source, casts it
 * to the field's type and stores it on the target. The five category title labels also get a click
 * listener that passes the clicked view to the activity's onClick. reset sets every field it
 * filled back to null.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class SearchMainActivity$$ViewInjector<T extends SearchMainActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so that the anonymous click listeners below can capture it. The single view
   * variable is reused for each lookup in turn, and each value is stored before the next lookup.
   * Because all bindings are required, the layout must contain every id used here.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // absent; castView then converts the found view to the field's declared type, so a layout
    // widget of the wrong class fails here as well.
    view = finder.findRequiredView(source, R.id.search_main_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.search_main_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.search_main_intput, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.search_main_intput, "field 'etInput'");
    // The description names both the field and the onClick method because this one view is used
    // for both. Any error text for this lookup will therefore mention both.
    view = finder.findRequiredView(source, R.id.search_main_recommend, "field 'tvRecommend' and method 'onClick'");
    target.tvRecommend = finder.castView(view, R.id.search_main_recommend, "field 'tvRecommend'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on a
    // title label opens the list screen once rather than twice. Each label gets its own listener,
    // but all five call the same target.onClick, which chooses the screen by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_main_topic, "field 'tvTopic' and method 'onClick'");
    target.tvTopic = finder.castView(view, R.id.search_main_topic, "field 'tvTopic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_main_tenant, "field 'tvTenant' and method 'onClick'");
    target.tvTenant = finder.castView(view, R.id.search_main_tenant, "field 'tvTenant'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_main_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = finder.castView(view, R.id.search_main_user, "field 'tvUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_main_activity, "field 'tvActivity' and method 'onClick'");
    target.tvActivity = finder.castView(view, R.id.search_main_activity, "field 'tvActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title row and the result container are bound here; the activity switches them between
    // visible and gone to move between the category links and the search results.
    view = finder.findRequiredView(source, R.id.search_main_ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.search_main_ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.bein_search_main_recommend, "field 'linRecommend'");
    target.linRecommend = finder.castView(view, R.id.bein_search_main_recommend, "field 'linRecommend'");
    view = finder.findRequiredView(source, R.id.bein_search_main_topic, "field 'linTopic'");
    target.linTopic = finder.castView(view, R.id.bein_search_main_topic, "field 'linTopic'");
    view = finder.findRequiredView(source, R.id.bein_search_main_business, "field 'linBusiness'");
    target.linBusiness = finder.castView(view, R.id.bein_search_main_business, "field 'linBusiness'");
    view = finder.findRequiredView(source, R.id.bein_search_main_user, "field 'linUser'");
    target.linUser = finder.castView(view, R.id.bein_search_main_user, "field 'linUser'");
    view = finder.findRequiredView(source, R.id.bein_search_main_activity, "field 'linActivity'");
    target.linActivity = finder.castView(view, R.id.bein_search_main_activity, "field 'linActivity'");
    view = finder.findRequiredView(source, R.id.bein_search_main_lin_content, "field 'linContent'");
    target.linContent = finder.castView(view, R.id.bein_search_main_lin_content, "field 'linContent'");
  }

  /**
   * reset nulls exactly the fifteen fields that inject set. After it runs, any activity code that
   * reads one of these fields without a null check would fail.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.ivVoice = null;
    target.etInput = null;
    target.tvRecommend = null;
    target.tvTopic = null;
    target.tvTenant = null;
    target.tvUser = null;
    target.tvActivity = null;
    target.llTitle = null;
    target.linRecommend = null;
    target.linTopic = null;
    target.linBusiness = null;
    target.linUser = null;
    target.linActivity = null;
    target.linContent = null;
  }
}
