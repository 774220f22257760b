/*
 * Binds the activity's view fields to views in its layout by id, and sends clicks from the report
 * panel, the comment menu and the collect, share and like icons to the activity's one onClick
 * method. inject must run after the activity's content view is set, because every lookup searches
 * source for the id. reset nulls the same fifteen fields that inject fills. It leaves the click
 * listeners attached to their views.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * The type bound T lets one injector serve NewAreaLinseActivity and any subclass, and it gives
 * typed access to the package-private fields it writes.
 */
public class NewAreaLinseActivity$$ViewInjector<T extends NewAreaLinseActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required. A missing id makes ButterKnife fail at once, and the quoted
     * description in the call names the field or method that needed the view.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for each lookup, so it only ever holds the view currently being
        // bound.
        View view;
        // Each field gets two calls: findRequiredView locates the view, and castView converts it
        // to the field's declared type. A layout view of the wrong class fails at castView, not
        // later in the activity.
        view = finder.findRequiredView(source, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
        target.etWentiWoshuo = finder.castView(view, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
        view = finder.findRequiredView(source, R.id.bt_wenti_huifu, "field 'btWentiHuifu'");
        target.btWentiHuifu = finder.castView(view, R.id.bt_wenti_huifu, "field 'btWentiHuifu'");
        view = finder.findRequiredView(source, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");
        target.rlHuifuTalk = finder.castView(view, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");
        view = finder.findRequiredView(source, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
        target.ll_pinglun_root = finder.castView(view, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
        view = finder.findRequiredView(source, R.id.bein_info_thread_scroll_view, "field 'scroll_view'");
        target.scroll_view = finder.castView(view, R.id.bein_info_thread_scroll_view, "field 'scroll_view'");
        view = finder.findRequiredView(source, R.id.bein_public_report, "field 'll_report'");
        target.ll_report = finder.castView(view, R.id.bein_public_report, "field 'll_report'");
        // The description names both the field and 'onClick' because this one view is stored in a
        // field and also gets a click listener.
        view = finder.findRequiredView(source, R.id.bein_public_report_dismiss, "field 'tv_dismiss' and method 'onClick'");
        target.tv_dismiss = finder.castView(view, R.id.bein_public_report_dismiss, "field 'tv_dismiss'");
        // A DebouncingOnClickListener ignores further clicks on any debounced view until the
        // current click has been handled. A rapid double tap therefore reaches target.onClick
        // once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    // p0 is the clicked view, so the activity's switch on its id decides what
                    // happens.
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bein_public_report_advert, "field 'tv_advert' and method 'onClick'");
        target.tv_advert = finder.castView(view, R.id.bein_public_report_advert, "field 'tv_advert'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bein_public_report_malice, "field 'tv_malice' and method 'onClick'");
        target.tv_malice = finder.castView(view, R.id.bein_public_report_malice, "field 'tv_malice'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bein_public_report_others, "field 'tv_others' and method 'onClick'");
        target.tv_others = finder.castView(view, R.id.bein_public_report_others, "field 'tv_others'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bein_public_report_reaction, "field 'tv_reaction' and method 'onClick'");
        target.tv_reaction = finder.castView(view, R.id.bein_public_report_reaction, "field 'tv_reaction'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bein_public_report_sexy, "field 'tv_sexy' and method 'onClick'");
        target.tv_sexy = finder.castView(view, R.id.bein_public_report_sexy, "field 'tv_sexy'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_num, "field 'tv_comment_num'");
        target.tv_comment_num = finder.castView(view, R.id.bein_info_thread_comment_num, "field 'tv_comment_num'");
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
        target.ll_comment = finder.castView(view, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
        view = finder.findRequiredView(source, R.id.bein_info_thread_title, "field 'll_title'");
        target.ll_title = finder.castView(view, R.id.bein_info_thread_title, "field 'll_title'");
        // This view only gets a click listener and is not stored in a field. The activity looks up
        // these ids itself where it needs the view objects.
        view = finder.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_like, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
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
     * Nulling the fields stops the activity from holding onto views after they are unbound. The
     * views themselves and their listeners are left as they are.
     */
    @Override public void reset(T target) {
        target.etWentiWoshuo = null;
        target.btWentiHuifu = null;
        target.rlHuifuTalk = null;
        target.ll_pinglun_root = null;
        target.scroll_view = null;
        target.ll_report = null;
        target.tv_dismiss = null;
        target.tv_advert = null;
        target.tv_malice = null;
        target.tv_others = null;
        target.tv_reaction = null;
        target.tv_sexy = null;
        target.tv_comment_num = null;
        target.ll_comment = null;
        target.ll_title = null;
    }
}
