/*
 * Binds the reply screen's annotated view fields to views in the given source and attaches click
 * handlers to the back and reply buttons. inject looks up each required id through the finder,
 * casts it to the field's type and assigns it to the target. It must run after the layout is set,
 * because every lookup is required. reset clears the same seven fields.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class CommentSubActivity$$ViewInjector<T extends CommentSubActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names every field and method bound to this id, so a failed lookup
        // can report which bindings needed it.
        view = finder.findRequiredView(source, R.id.back, "field 'back', method 'onViewClicked', and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Both handlers bound to the back id run in this order: the no-argument
                        // one first, then the View overload, which switches on the id.
                        target.onViewClicked();
                        target.onViewClicked(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
        target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");

        view = finder.findRequiredView(source, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
        target.etWentiWoshuo = finder.castView(view, R.id.et_wenti_woshuo, "field 'etWentiWoshuo'");
        // The reply button is bound only to the View overload, which dispatches on the clicked
        // view's id.
        view = finder.findRequiredView(source, R.id.bt_wenti_huifu, "field 'btWentiHuifu' and method 'onViewClicked'");
        target.btWentiHuifu = finder.castView(view, R.id.bt_wenti_huifu, "field 'btWentiHuifu'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");
        target.rlHuifuTalk = finder.castView(view, R.id.rl_huifu_talk, "field 'rlHuifuTalk'");

        view = finder.findRequiredView(source, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
        target.ll_pinglun_root = finder.castView(view, R.id.ll_pinglun_root, "field 'll_pinglun_root'");
    }

    @Override
    public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.mPullToRefreshListView = null;
        target.etWentiWoshuo = null;
        target.btWentiHuifu = null;
        target.rlHuifuTalk = null;
        target.ll_pinglun_root = null;
    }
}
