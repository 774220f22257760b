/*
 * Binds the profile fragment's layout views to its fields and routes its clickable views to the
 * fragment's single onClick handler. inject runs once the layout has been inflated. It first finds
 * each required view in the source view and casts it into the matching field on the target. Then
 * it gives each clickable view a debouncing listener that hands the clicked view to
 * target.onClick, whose switch on the view id picks the action. reset undoes the field part by
 * nulling every bound field. The listeners stay attached to the views themselves.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * ButterKnife finds this class by the fragment's class name plus the "$$ViewInjector" suffix. The
 * type bound lets the same injector serve subclasses of the fragment.
 */
public class MyFragment$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.fragment.MyFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view. target is final because the anonymous listeners below
   * capture it. Each findRequiredView fails, with the quoted description in its message, when the
   * id is not in the layout. So the layout must contain every id used here.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to whatever view the
    // preceding lookup returned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    // tv_login is both a field and a click target. The one found view is stored and also given a
    // listener, and the description names both uses so a failure points at both.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Each doClick forwards the clicked view unchanged, so onClick tells the buttons apart only by
    // getId. The debouncing base class drops a repeated click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_insider, "field 'ivInsider'");
    target.ivInsider = finder.castView(view, R.id.iv_insider, "field 'ivInsider'");
    view = finder.findRequiredView(source, R.id.tv_club_card, "field 'tvClubCard'");
    target.tvClubCard = finder.castView(view, R.id.tv_club_card, "field 'tvClubCard'");
    view = finder.findRequiredView(source, R.id.iv_club_card, "field 'ivClubCard'");
    target.ivClubCard = finder.castView(view, R.id.iv_club_card, "field 'ivClubCard'");
    view = finder.findRequiredView(source, R.id.biv_mark_normal, "field 'mMarkBiv'");
    target.mMarkBiv = finder.castView(view, R.id.biv_mark_normal, "field 'mMarkBiv'");
    view = finder.findRequiredView(source, R.id.bein_my_iv_subscription_normal, "field 'mSubscriptionBiv'");
    target.mSubscriptionBiv = finder.castView(view, R.id.bein_my_iv_subscription_normal, "field 'mSubscriptionBiv'");
    view = finder.findRequiredView(source, R.id.bein_my__tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.bein_my__tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.bein_my_into, "field 'myInto'");
    target.myInto = finder.castView(view, R.id.bein_my_into, "field 'myInto'");
    // rela_info is the second view that is both stored in a field and wired to onClick.
    view = finder.findRequiredView(source, R.id.rela_info, "field 'rela_info' and method 'onClick'");
    target.rela_info = finder.castView(view, R.id.rela_info, "field 'rela_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // From here on, views are looked up only to attach a listener. No field keeps them, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bein_my_rel_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_circle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_mark, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_my_rel_subscription_normal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_my_rel_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_my_rel_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_my_rel_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_cooperation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_application_anchor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_my_rel_task, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_my_rel_reserve, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_lin_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_insider, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bein_my_rel_shopping, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the 11 fields bound in inject so the fragment stops pointing at a torn-down view tree.
   * Any later use of these fields before the next inject throws a NullPointerException. The fans
   * text view is not covered because the fragment looks it up by hand.
   */
  @Override public void reset(T target) {
    target.tvNick = null;
    target.tvLogin = null;
    target.ivInsider = null;
    target.tvClubCard = null;
    target.ivClubCard = null;
    target.mMarkBiv = null;
    target.mSubscriptionBiv = null;
    target.tvFollow = null;
    target.myInto = null;
    target.rela_info = null;
    target.ivAvatar = null;
  }
}
