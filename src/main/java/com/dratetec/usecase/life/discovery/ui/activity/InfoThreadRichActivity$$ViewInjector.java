/*
 * Binds the views and click handlers of InfoThreadRichActivity through ButterKnife. inject looks
 * up each required view in source by resource id, casts it to the field's type and stores it in
 * the target, then puts a debouncing click listener on thirteen more views that forwards to
 * target.onClick. reset clears the nine stored view fields but leaves the click listeners on the
 * views. inject can only run once the layout is in place, so the activity calls
 * ButterKnife.inject(this) after setContentView.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.MyScrollView;

/**
 * Type parameter T lets the same injector fill InfoThreadRichActivity or any subclass of it, since
 * it only touches fields and onClick declared there.
 */
public class InfoThreadRichActivity$$ViewInjector<T extends InfoThreadRichActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is needed only long enough to cast it or
        // attach a listener.
        View view;
        // The quoted text names the field or method in the error ButterKnife raises when a
        // required id is not in the layout, so a missing view stops injection at that point.
        view = finder.findRequiredView(source, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
        // castView checks the found view against the field's type and reports the same description
        // if the cast fails.
        target.etWentiWoshuo = (EditText) finder.castView(view, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
        view = finder.findRequiredView(source, R.id.bt_wenti_huifu, "field 'btWentiHuifu'");
        target.btWentiHuifu = (Button) finder.castView(view, R.id.bt_wenti_huifu, "field 'btWentiHuifu'");
        view = finder.findRequiredView(source, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");
        target.rlHuifuTalk = (RelativeLayout) finder.castView(view, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");
        view = finder.findRequiredView(source, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
        target.ll_pinglun_root = (FrameLayout) finder.castView(view, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
        view = finder.findRequiredView(source, R.id.bein_info_thread_scroll_view, "field 'scroll_view'");
        target.scroll_view = (MyScrollView) finder.castView(view, R.id.bein_info_thread_scroll_view, "field 'scroll_view'");
        view = finder.findRequiredView(source, R.id.bein_public_report, "field 'll_report'");
        target.ll_report = (LinearLayout) finder.castView(view, R.id.bein_public_report, "field 'll_report'");
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_num, "field 'tv_comment_num'");
        target.tv_comment_num = (TextView) finder.castView(view, R.id.bein_info_thread_comment_num, "field 'tv_comment_num'");
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
        target.ll_comment = (LinearLayout) finder.castView(view, R.id.bein_info_thread_comment_ll, "field 'll_comment'");
        view = finder.findRequiredView(source, R.id.bein_info_thread_title, "field 'll_title'");
        target.ll_title = (LinearLayout) finder.castView(view, R.id.bein_info_thread_title, "field 'll_title'");
        // From here on the views are not stored; each one only gets a listener that sends its
        // clicks to the activity's single onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.bein_public_report_advert, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
        // re-enables it after the current one, so a fast double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_public_report_dismiss, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_public_report_reaction, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_public_report_others, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_public_report_sexy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_public_report_malice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // initViews runs after inject and sets the activity itself as listener on iv_collect,
        // iv_share and iv_like, replacing these three debouncing wrappers, so clicks on those
        // views reach onClick directly.
        view = finder.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_like, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_dismiss, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_copy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_report, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_info_thread_comment_reply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields assigned in inject are cleared; views used just for click handling have no
     * field to reset.
     */
    @Override
    public void reset(T target) {
        target.etWentiWoshuo = null;
        target.btWentiHuifu = null;
        target.rlHuifuTalk = null;
        target.ll_pinglun_root = null;
        target.scroll_view = null;
        target.ll_report = null;
        target.tv_comment_num = null;
        target.ll_comment = null;
        target.ll_title = null;
    }
}
