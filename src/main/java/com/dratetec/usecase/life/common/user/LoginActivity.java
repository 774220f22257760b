/*
 * Login screen. It checks for an 11-character account and a non-empty password, then hands both,
 * with the "startUp" extra, to UserUtils.UserLogin. It also links to password recovery, which
 * replaces this screen, and to registration. A RESULT_OK reply from registration carries "account"
 * and "pwd", which are logged in directly. The background image gets its animation reloaded each
 * time the activity starts.
 */
package com.dratetec.usecase.life.common.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.utils.UserUtils;

import java.util.Random;

public class LoginActivity extends BaseActivity {
	private EditText etAccount;
	private EditText etPwd;
	private ImageView applicationBg;
	private Animation mAnimation;
	/**
	 * Replaced by the "startUp" intent extra, which is null when the launcher did not set it.
	 */
	private String from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bein_activity_login);
		initStatusBar(this);
		initViews();
		RandomApplicationBg();
		from = getIntent().getStringExtra("startUp");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloaded on every onStart, so returning to the screen restarts the background animation.
		mAnimation = AnimationUtils.loadAnimation(this, R.anim.application_anim);
		applicationBg.setAnimation(mAnimation);
		mAnimation.start();
	}

	@Override
	public void initViews() {
		super.initViews();
		etAccount = (EditText) findViewById(R.id.et_account);
		etPwd = (EditText) findViewById(R.id.et_pwd);
		applicationBg = (ImageView) findViewById(R.id.application_bg);
	}

	/**
	 * Dispatches on the view id. Each failed check shows a toast and returns without logging in.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			String account = etAccount.getText().toString().trim();
			if (TextUtils.isEmpty(account)) {
				ToastUtils.show(this, "请输入用户名");
				return;
			} else {
				// Example: a 10-character account such as "1380000000" fails. Any 11 characters
				// pass, digits or not.
				if (account.length() != 11) {
					ToastUtils.show(this, "请输入正确的用户名");
					return;
				}
			}
			String pwd = etPwd.getText().toString().trim();
			if (TextUtils.isEmpty(pwd)) {
				ToastUtils.show(this, "请输入密码");
				return;
			}
			UserUtils.UserLogin(this, account, pwd, from);
			break;
		case R.id.tv_forget_pwd:
			Intent intent = new Intent(this, ForgetPwdActivity.class);
			startActivity(intent);
			// finish() takes login off the back stack, so the reset screen does not return here on
			// back.
			finish();
			break;
		case R.id.btn_regist:
			Intent registIntent = new Intent(this, RegisterActivity.class);
			// 1001 links this launch to the check in onActivityResult.
			startActivityForResult(registIntent, 1001);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
			Bundle bundle = data.getExtras();
			UserUtils.UserLogin(this, bundle.getString("account"),
					bundle.getString("pwd"), from);
		}
	}

	private void RandomApplicationBg() {
		Random rand = new Random();
		// nextInt(2) yields 0 or 1, and both branches set login_anim.
		int i = rand.nextInt(2);
		if (i == 1) {
			applicationBg.setImageResource(R.drawable.login_anim);
		} else {
			applicationBg.setImageResource(R.drawable.login_anim);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
