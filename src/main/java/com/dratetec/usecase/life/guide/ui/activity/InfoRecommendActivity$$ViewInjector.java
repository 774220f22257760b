/*
 * Connects InfoRecommendActivity's layout views to its fields and to its single click handler
 * through ButterKnife's Injector contract. inject looks up each required view by resource id in
 * source and casts it into the matching field on target. For the clickable views it also attaches
 * a DebouncingOnClickListener that forwards the click to target.onClick, which tells them apart by
 * view id. reset nulls every field that inject assigned, so the fields only hold views between
 * those two calls. Listeners attached to the views are not touched by reset.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * Writing straight into the activity's fields works because those fields have no access modifier
 * and this class sits in the activity's package. Moving either one to another package breaks every
 * assignment below.
 */
public class InfoRecommendActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where the views are searched and target receives them. findRequiredView throws
   * instead of returning null when an id is absent, and the quoted description names the field or
   * method in that error. A layout without any one of these ids therefore stops injection at that
   * line.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, so each setOnClickListener call applies to the
    // view found on the line just before it. Reordering the lookups would attach listeners to the
    // wrong views.
    View view;
    view = finder.findRequiredView(source, R.id.bein_info_recommend_url, "field 'ivURL'");
    // castView converts the found view to the field's declared type. If the layout holds a view of
    // another type under this id, the cast fails here and the field description appears in the
    // error.
    target.ivURL = finder.castView(view, R.id.bein_info_recommend_url, "field 'ivURL'");
    // This view is both stored in a field and made clickable, which is why its description
    // mentions the field and the method together.
    view = finder.findRequiredView(source, R.id.bein_info_recommend_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.bein_info_recommend_photo, "field 'ivPhoto'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable step, which is
    // posted to the main thread, has run. Two fast taps on this or any other debounced view
    // therefore reach onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view itself. onClick chooses its action with a switch on p0's id, so
          // a bound id with no case in that switch does nothing on click.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_recommend_isd, "field 'ivInsider'");
    target.ivInsider = finder.castView(view, R.id.bein_info_recommend_isd, "field 'ivInsider'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.bein_info_recommend_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_bio, "field 'tvBio'");
    target.tvBio = finder.castView(view, R.id.bein_info_recommend_bio, "field 'tvBio'");
    // The follow button shares the same onClick. The activity picks follow or unfollow from its
    // own followed flag, not from anything stored on the view.
    view = finder.findRequiredView(source, R.id.bein_info_recommend_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = finder.castView(view, R.id.bein_info_recommend_follow, "field 'btnFollow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_recommend_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.bein_info_recommend_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.bein_info_recommend_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.bein_info_recommend_content, "field 'wvContent'");
    // The business card views use a different id prefix from the rest. They are still searched in
    // the same source, so they must be reachable from the activity's content view like every other
    // id here.
    view = finder.findRequiredView(source, R.id.bein_item_business_url, "field 'ivBUrl'");
    target.ivBUrl = finder.castView(view, R.id.bein_item_business_url, "field 'ivBUrl'");
    view = finder.findRequiredView(source, R.id.bein_item_business_name, "field 'tvBName'");
    target.tvBName = finder.castView(view, R.id.bein_item_business_name, "field 'tvBName'");
    view = finder.findRequiredView(source, R.id.bein_item_business_level, "field 'ivBLevel'");
    target.ivBLevel = finder.castView(view, R.id.bein_item_business_level, "field 'ivBLevel'");
    view = finder.findRequiredView(source, R.id.bein__horizontal_shops_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.bein__horizontal_shops_type, "field 'tvType'");
    // btnInto is declared as an ImageView in the activity even though its name suggests a button.
    // castView only needs the declared type to match the view in the layout.
    view = finder.findRequiredView(source, R.id.bein__horizontal_button, "field 'btnInto' and method 'onClick'");
    target.btnInto = finder.castView(view, R.id.bein__horizontal_button, "field 'btnInto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The related-recommendation container and its list are looked up even when the entry has no
    // related items, because every lookup here is required.
    view = finder.findRequiredView(source, R.id.bein_info_recommend_lin_more_recommend, "field 'linMoreRecommend'");
    target.linMoreRecommend = finder.castView(view, R.id.bein_info_recommend_lin_more_recommend, "field 'linMoreRecommend'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_more_list_view, "field 'recommendListView'");
    target.recommendListView = finder.castView(view, R.id.bein_info_recommend_more_list_view, "field 'recommendListView'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_lin_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.bein_info_recommend_lin_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_comment_list_view, "field 'commentListView'");
    target.commentListView = finder.castView(view, R.id.bein_info_recommend_comment_list_view, "field 'commentListView'");
    // relTalk and btnInput form the comment input bar. onScroll shows and hides that bar, and the
    // reply action fills btnInput's hint.
    view = finder.findRequiredView(source, R.id.rl_huifu_talk, "field 'relTalk'");
    target.relTalk = finder.castView(view, R.id.rl_huifu_talk, "field 'relTalk'");
    view = finder.findRequiredView(source, R.id.et_wenti_woshuo, "field 'btnInput'");
    target.btnInput = finder.castView(view, R.id.et_wenti_woshuo, "field 'btnInput'");
    view = finder.findRequiredView(source, R.id.bein_info_recommend_top, "field 'relRecommendTop'");
    target.relRecommendTop = finder.castView(view, R.id.bein_info_recommend_top, "field 'relRecommendTop'");
    view = finder.findRequiredView(source, R.id.bein_recommend_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.bein_recommend_scroll_view, "field 'scrollView'");
    // The back-to-top image is clickable and is also stored, because onScroll and onClick both
    // change its visibility.
    view = finder.findRequiredView(source, R.id.bein_info_recommend_iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = finder.castView(view, R.id.bein_info_recommend_iv_top, "field 'iv_top'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_recommend_iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = finder.castView(view, R.id.bein_info_recommend_iv_like, "field 'ivLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_recommend_iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = finder.castView(view, R.id.bein_info_recommend_iv_collect, "field 'ivCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These four layouts are the panels and title bar whose visibility the activity switches at
    // run time: the comment actions, the report reasons, the comment section and the top bar.
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_up_ll, "field 'upComment'");
    target.upComment = finder.castView(view, R.id.bein_info_thread_comment_up_ll, "field 'upComment'");
    view = finder.findRequiredView(source, R.id.bein_public_report, "field 'll_report'");
    target.ll_report = finder.castView(view, R.id.bein_public_report, "field 'll_report'");
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
    view = finder.findRequiredView(source, R.id.bein_info_top_rl, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.bein_info_top_rl, "field 'll_title'");
    // From here on only listeners are attached. No field holds these views, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.bein_info_recommend_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_recommend_iv_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_wenti_huifu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each report reason button gets its own listener but calls the same onClick. The activity
    // maps each id to a different report code.
    view = finder.findRequiredView(source, R.id.bein_public_report_advert, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_dismiss, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_reaction, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_others, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_sexy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_public_report_malice, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These four ids are the buttons of the comment action panel, handled in onClick next to the
    // report buttons.
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_dismiss, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_copy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_report, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_info_thread_comment_reply, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets each of the 29 fields that inject assigned back to null, in the same order. After this,
   * reading any of them in the activity yields null until inject runs again.
   */
  @Override public void reset(T target) {
    target.ivURL = null;
    target.ivPhoto = null;
    target.ivInsider = null;
    target.tvNick = null;
    target.tvBio = null;
    target.btnFollow = null;
    target.tvTitle = null;
    target.tvReason = null;
    target.wvContent = null;
    target.ivBUrl = null;
    target.tvBName = null;
    target.ivBLevel = null;
    target.tvType = null;
    target.btnInto = null;
    target.linMoreRecommend = null;
    target.recommendListView = null;
    target.tvCommentNum = null;
    target.commentListView = null;
    target.relTalk = null;
    target.btnInput = null;
    target.relRecommendTop = null;
    target.scrollView = null;
    target.iv_top = null;
    target.ivLike = null;
    target.ivCollect = null;
    target.upComment = null;
    target.ll_report = null;
    target.ll_comment = null;
    target.ll_title = null;
  }
}
