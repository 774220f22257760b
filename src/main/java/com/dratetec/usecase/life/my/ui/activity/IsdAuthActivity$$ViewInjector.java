/*
 * Binds IsdAuthActivity's annotated view fields to the inflated layout and routes clicks on three
 * of them to its onViewClicked handler. inject runs once the layout exists. For each id it looks
 * up the view, casts it to the field's type and stores it on the target. reset nulls the same
 * fields so the views can be released.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class IsdAuthActivity$$ViewInjector<T extends IsdAuthActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with this description if the id is absent, so a layout missing
		// any of these views fails at inject time rather than at first use.
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		// The debouncing listener drops repeat clicks that arrive in the same frame as an earlier
		// one, so one double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
		target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
		view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
		target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
		view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl' and method 'onViewClicked'");
		target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
		target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
		view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
		target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		// Clears every field that inject set; they stay null until inject runs again.
		target.back = null;
		target.tvTitle = null;
		target.etName = null;
		target.etNumber = null;
		target.ivImageUrl = null;
		target.etAddress = null;
		target.btnOk = null;
	}
}
