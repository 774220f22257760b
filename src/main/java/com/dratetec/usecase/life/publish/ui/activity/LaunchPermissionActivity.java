/*
 * Lets the user pick who can see a post and returns the choice to the caller. The incoming
 * "permission" extra, "0" to "3", preselects a radio button. Choosing all, friends or own returns
 * RESULT_OK with the matching code and a display label, then finishes. The limited option defers
 * to FriendPermissionActivity and passes its result on unchanged.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

public class LaunchPermissionActivity extends BaseActivity {
	private RadioGroup mRadioGroup;
	private RadioButton rb_all, rb_limit, rb_friend, rb_own;
	private String permission;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_permission);

		// initViews must run first: the listeners use the buttons it finds, and preselecting
		// before the checked-change listener exists keeps the activity from finishing at once.
		initViews();
		setListeners();
	}

	@Override
	public void initViews() {
		super.initViews();

		mRadioGroup = (RadioGroup) findViewById(R.id.rg);
		rb_all = (RadioButton) findViewById(R.id.rb_all);
		rb_limit = (RadioButton) findViewById(R.id.rb_limit);
		rb_friend = (RadioButton) findViewById(R.id.rb_friend);
		rb_own = (RadioButton) findViewById(R.id.rb_own);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null && bundle.containsKey("permission")) {
			permission = bundle.getString("permission");
		}

		if ("0".equals(permission)) {
			rb_all.setChecked(true);
		} else if ("1".equals(permission)) {
			rb_friend.setChecked(true);
		} else if ("2".equals(permission)) {
			rb_limit.setChecked(true);
		} else if ("3".equals(permission)) {
			rb_own.setChecked(true);
		}
	}

	@Override
	public void setListeners() {
		super.setListeners();

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LaunchPermissionActivity.this.finish();
			}
		});

		// Opens the friend picker under request code 0 on every click, even if the button is
		// already checked.
		rb_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LaunchPermissionActivity.this,
						FriendPermissionActivity.class);
				startActivityForResult(intent, 0);
			}
		});

		// Fires only when the checked button changes, so tapping the option that is already
		// checked returns nothing.
		mRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						if (rb_all.getId() == checkedId) {
							bundle.putString("permission", "0");
							bundle.putString("key", "所有人可见");
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
							LaunchPermissionActivity.this.finish();
						} else if (rb_friend.getId() == checkedId) {
							bundle.putString("permission", "1");
							bundle.putString("key", "好友可见");
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
							LaunchPermissionActivity.this.finish();
						} else if (rb_limit.getId() == checkedId) {
							// The limited audience is chosen from rb_limit's click listener, which
							// also fires when the button is already checked.
						} else if (rb_own.getId() == checkedId) {
							bundle.putString("permission", "3");
							bundle.putString("key", "仅自己可见");
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
							LaunchPermissionActivity.this.finish();
						}
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the friend picker, request code 0, is passed on, and its extras
		// become this activity's result; on cancel this screen stays open.
		if (resultCode == RESULT_OK && requestCode == 0) {
			Bundle bundle = data.getExtras();
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
