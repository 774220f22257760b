/*
 * Binds the balance screen's twelve views into a BalanceActivity and routes its clicks. inject
 * finds each required view in source, casts it into the matching target field, and gives seven of
 * them a debouncing listener that calls target.onViewClicked, which switches on the view id. The
 * amount field, the two text labels, the password field and its row are bound without listeners.
 * reset nulls all twelve fields.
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

import com.dratetec.bein.R;

public class BalanceActivity$$ViewInjector<T extends BalanceActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string appears in the failure message if the id is missing, naming both
        // the field and the click method tied to it.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = (ImageView) finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
        target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        // The view with id tv_tranAccount is stored as tvBank; BalanceActivity writes the chosen
        // card number into it.
        view = finder.findRequiredView(source, R.id.tv_tranAccount, "field 'tvBank'");
        target.tvBank = (TextView) finder.castView(view, R.id.tv_tranAccount, "field 'tvBank'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = (TextView) finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_ps is listed in the activity's @OnClick ids but has no case in its switch, so its
        // click does nothing.
        view = finder.findRequiredView(source, R.id.tv_ps, "field 'tvPs' and method 'onViewClicked'");
        target.tvPs = (TextView) finder.castView(view, R.id.tv_ps, "field 'tvPs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole account row is clickable, not just its text, and opens the bank card chooser.
        view = finder.findRequiredView(source, R.id.rela_account, "field 'relaAccount' and method 'onViewClicked'");
        target.relaAccount = (RelativeLayout) finder.castView(view, R.id.rela_account, "field 'relaAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password field gets no listener; BalanceActivity only reads its text and toggles its
        // visibility against btnSetting.
        view = finder.findRequiredView(source, R.id.et_cash_pwd, "field 'etCashPwd'");
        target.etCashPwd = (EditText) finder.castView(view, R.id.et_cash_pwd, "field 'etCashPwd'");
        view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
        target.btnSetting = (Button) finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_cash_pwd, "field 'relaCashPwd'");
        target.relaCashPwd = (RelativeLayout) finder.castView(view, R.id.rela_cash_pwd, "field 'relaCashPwd'");
    }

    /**
     * Nulls every injected field so the activity releases its view references once unbound.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.ivMore = null;
        target.tvAccount = null;
        target.tvBank = null;
        target.etMoney = null;
        target.tvForgetPwd = null;
        target.btnOk = null;
        target.tvPs = null;
        target.relaAccount = null;
        target.etCashPwd = null;
        target.btnSetting = null;
        target.relaCashPwd = null;
    }
}
