/*
 * Binds the comment screen's widgets and click handling into a CommentListActivity. `inject` looks
 * up each view id in `source` through the Finder and casts it into the matching field of the
 * target. It also attaches debouncing click listeners that forward clicks on four views to
 * `target.onViewClicked`. `reset` nulls the fields that `inject` assigned.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class CommentListActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.CommentListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses `findRequiredView`, so a missing id makes ButterKnife fail with the given
   * description string. `castView` then casts to the field's widget type, reusing the same
   * description in its error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single `view` variable is reused for every id, so each listener must be attached before
    // `view` is reassigned by the next lookup.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in quick succession.
    // The final `target` lets each listener call `onViewClicked` on the same activity that was
    // injected.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    view = (View) finder.findRequiredView(source, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
    target.etWentiWoshuo = (EditText) finder.castView(view, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
    // The send button is bound both as a field and as a click source; `onViewClicked` tells it
    // apart from other views by its id.
    view = (View) finder.findRequiredView(source, R.id.bt_wenti_huifu, "field 'btWentiHuifu' and method 'onViewClicked'");
    target.btWentiHuifu = (Button) finder.castView(view, R.id.bt_wenti_huifu, "field 'btWentiHuifu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");
    target.rlHuifuTalk = (RelativeLayout) finder.castView(view, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");
    view = (View) finder.findRequiredView(source, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
    target.ll_pinglun_root = (FrameLayout) finder.castView(view, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_url, "field 'ivBUrl'");
    target.ivBUrl = (ImageView) finder.castView(view, R.id.bein_item_business_url, "field 'ivBUrl'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_level, "field 'ivBLevel'");
    target.ivBLevel = (ImageView) finder.castView(view, R.id.bein_item_business_level, "field 'ivBLevel'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_business_name, "field 'tvBName'");
    target.tvBName = (TextView) finder.castView(view, R.id.bein_item_business_name, "field 'tvBName'");
    view = (View) finder.findRequiredView(source, R.id.bein__horizontal_shops_type, "field 'tvBType'");
    target.tvBType = (TextView) finder.castView(view, R.id.bein__horizontal_shops_type, "field 'tvBType'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_recommend_icon, "field 'ivRIcon'");
    target.ivRIcon = (ImageView) finder.castView(view, R.id.bein_item_recommend_icon, "field 'ivRIcon'");
    view = (View) finder.findRequiredView(source, R.id.bein_item_title, "field 'tvRTitle'");
    target.tvRTitle = (TextView) finder.castView(view, R.id.bein_item_title, "field 'tvRTitle'");
    // `btnInto` is bound and clickable, although `onViewClicked` takes no action for its id.
    view = (View) finder.findRequiredView(source, R.id.bein__horizontal_button, "field 'btnInto' and method 'onViewClicked'");
    target.btnInto = (Button) finder.castView(view, R.id.bein__horizontal_button, "field 'btnInto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This view is only a click source and gets no field, which is why `reset` has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.bein_comment_lin_recommend, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears all fourteen fields set by `inject`, so the activity stops holding its views. Click
   * listeners already attached to those views are left in place.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.tvTitle = null;
    target.mPullToRefreshListView = null;
    target.etWentiWoshuo = null;
    target.btWentiHuifu = null;
    target.rlHuifuTalk = null;
    target.ll_pinglun_root = null;
    target.ivBUrl = null;
    target.ivBLevel = null;
    target.tvBName = null;
    target.tvBType = null;
    target.ivRIcon = null;
    target.tvRTitle = null;
    target.btnInto = null;
  }
}
