/*
 * Binds LoginPwdActivity's five annotated view fields to its layout and routes clicks on the back
 * and OK views to its onClick method. inject looks up and casts each required view, and reset
 * nulls the same fields.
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

public class LoginPwdActivity$$ViewInjector<T extends LoginPwdActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with this description when the id is absent from the layout.
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'");
		target.relaTop = finder.castView(view, R.id.rela_top, "field 'relaTop'");
		view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
		target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
		view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
		target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
		// Debouncing drops repeat taps that arrive in the same frame, so one double tap sends one
		// password check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		// Undoes inject; the fields stay null until the next inject.
		target.back = null;
		target.tvTitle = null;
		target.relaTop = null;
		target.etPwd = null;
		target.btnOk = null;
	}
}
