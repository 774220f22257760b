/*
 * Binds the settings screen's views to the activity's fields and sends clicks on them to its
 * single onClick handler. inject looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. For the nine clickable views it also installs
 * a debouncing listener that forwards to target.onClick. reset sets all fifteen fields back to
 * null. inject must run before any code reads these fields, and BeinSettingActivity does this by
 * calling ButterKnife.inject right after setContentView.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * The class is generic over T so that a subclass of BeinSettingActivity gets the same bindings. It
 * assigns the activity's package-private fields directly, so it has to live in the same package.
 */
public class BeinSettingActivity$$ViewInjector<T extends BeinSettingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each castView and setOnClickListener must come
        // straight after its own findRequiredView so that it acts on the view just found.
        View view;
        // findRequiredView throws when the id is missing from the layout. The description names
        // the field and method, so the error shows which binding broke.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTip and tvIsd only display text and have no handler, so only the field is bound.
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.tv_isd, "field 'tvIsd'");
        target.tvIsd = finder.castView(view, R.id.tv_isd, "field 'tvIsd'");
        // Every clickable row shares the same onClick, which tells the rows apart by v.getId(). A
        // listener is attached here because the annotation on onClick lists this id.
        view = finder.findRequiredView(source, R.id.lin_file, "field 'linFile' and method 'onClick'");
        target.linFile = finder.castView(view, R.id.lin_file, "field 'linFile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_isd, "field 'ivIsd'");
        target.ivIsd = finder.castView(view, R.id.iv_isd, "field 'ivIsd'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.lin_isd, "field 'linIsd' and method 'onClick'");
        target.linIsd = finder.castView(view, R.id.lin_isd, "field 'linIsd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_safemanage, "field 'linSafemanage' and method 'onClick'");
        target.linSafemanage = finder.castView(view, R.id.lin_safemanage, "field 'linSafemanage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'onClick'");
        target.linClear = finder.castView(view, R.id.lin_clear, "field 'linClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_privacy, "field 'linPrivacy' and method 'onClick'");
        target.linPrivacy = finder.castView(view, R.id.lin_privacy, "field 'linPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_welcome, "field 'linWelcome' and method 'onClick'");
        target.linWelcome = finder.castView(view, R.id.lin_welcome, "field 'linWelcome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_updateTip, "field 'tvUpdateTip'");
        target.tvUpdateTip = finder.castView(view, R.id.tv_updateTip, "field 'tvUpdateTip'");
        view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
        target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
        view = finder.findRequiredView(source, R.id.lin_update, "field 'linUpdate' and method 'onClick'");
        target.linUpdate = finder.castView(view, R.id.lin_update, "field 'linUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnLogin is cast to Button to match its field type. castView fails if the view with this
        // id is of another class.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that inject assigned, so the activity stops referring to the views. The
     * click listeners stay set on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.back = null;
        target.tvTip = null;
        target.tvIsd = null;
        target.linFile = null;
        target.ivIsd = null;
        target.ivArrow = null;
        target.linIsd = null;
        target.linSafemanage = null;
        target.linClear = null;
        target.linPrivacy = null;
        target.linWelcome = null;
        target.tvUpdateTip = null;
        target.tvUpdate = null;
        target.linUpdate = null;
        target.btnLogin = null;
    }
}
