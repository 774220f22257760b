/*
 * Logs a user in. Clicks are dispatched on the view id, both fields must be non-empty, and the
 * account and password are posted to the Login endpoint. On success, the profile fields are copied
 * into static BeinApplication fields and each one is stored encrypted in the "user" preferences.
 * Observers of userLoginObservable are then notified and the page closes. If registration returns
 * RESULT_OK through request 1001, the account and password it hands back are logged in the same
 * way.
 */
package com.dratetec.bein.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.LoginResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.EncryptAndDecrypt;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

	private EditText etAccount, etPwd;

	/**
	 * Bound to the looper of the thread that constructs the activity; it receives the what=102
	 * message sent after a successful login.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		etAccount = (EditText) findViewById(R.id.et_account);
		etPwd = (EditText) findViewById(R.id.et_pwd);
	}

	/**
	 * Picks the action from the clicked view's id; ids not listed here are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_forget_pwd:
			Intent intent = new Intent(this, ForgetPwdActivity.class);
			startActivity(intent);
			// Closing this page means that going back from the reset screen does not return here;
			// a successful reset opens a fresh login page instead.
			finish();
			break;
		case R.id.btn_login:
			String account = etAccount.getText().toString().trim();
			if (TextUtils.isEmpty(account)) {
				ToastUtils.show(this, "请输入用户名");
				return;
			}
			String pwd = etPwd.getText().toString().trim();
			if (TextUtils.isEmpty(pwd)) {
				ToastUtils.show(this, "请输入密码");
				return;
			}
			// Both listeners in login dismiss this dialog.
			CustomProcessDialog.show(this);
			login(account, pwd);
			break;
		case R.id.btn_regist:
			// Request code 1001 must match the case in onActivityResult that logs in with the new
			// account.
			startActivityForResult(new Intent(this, RegisterActivity.class),
					1001);
			break;
		default:
			break;
		}
	}

	public void login(final String account, final String pwd) {
		JsonRequest jsonRequest = new JsonRequest(
				"http://api.example:8080/Login",
				LoginResponse.class,
				new Response.Listener<LoginResponse>() {
					@Override
					public void onResponse(LoginResponse response) {
						CustomProcessDialog.dismiss();
						// No field of the response is checked here, so any response that parses
						// into LoginResponse is treated as a successful login.
						ToastUtils.show(LoginActivity.this, "登录成功");
						LogUtils.v(UserUtils.class,
								"AccessToken received");
						LogUtils.v(UserUtils.class,
								"Uid = " + response.getUid());

						// These statics hold the in-memory session, including the password as
						// typed, and are readable elsewhere at once.
						BeinApplication.passWord = pwd;
						BeinApplication.accessToken = response.getAccessToken();
						BeinApplication.uid = response.getUid();
						BeinApplication.userName = response.getUserName();
						BeinApplication.avatar = response.getIconUrl();

						BeinApplication.bio = response.getBio();
						BeinApplication.insider = response.getInsider();
						BeinApplication.nick = response.getNick();
						BeinApplication.fanCount = response.getFanCount();
						BeinApplication.findMe = response.getFindMe();
						BeinApplication.recommendFriend = response
								.getRecommendFriend();
						BeinApplication.dontViewHome = response
								.getDontViewHome();
						// Every value is encrypted with the same key from
						// EncryptAndDecrypt.getKey() and stored under a key named after its static
						// field.
						SharedPreferences preferences = getSharedPreferences(
								"user", MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString(
								"accessToken",
								EncryptAndDecrypt.encrypt(
										EncryptAndDecrypt.getKey(),
										response.getAccessToken()));
						editor.putString(
								"uid",
								EncryptAndDecrypt.encrypt(
										EncryptAndDecrypt.getKey(),
										response.getUid()));
						editor.putString(
								"userName",
								EncryptAndDecrypt.encrypt(
										EncryptAndDecrypt.getKey(),
										response.getUserName()));
						editor.putString(
								"pwd",
								EncryptAndDecrypt.encrypt(
										EncryptAndDecrypt.getKey(), pwd));
						editor.putString(
								"avatar",
								EncryptAndDecrypt.encrypt(
										EncryptAndDecrypt.getKey(),
										response.getIconUrl()));

						editor.putString(
								"bio",
								EncryptAndDecrypt.encrypt(
										EncryptAndDecrypt.getKey(),
										response.getBio()));
						editor.putString(
								"insider",
								EncryptAndDecrypt.encrypt(
										EncryptAndDecrypt.getKey(),
										response.getInsider()));
						editor.putString("nick", EncryptAndDecrypt.encrypt(
								EncryptAndDecrypt.getKey(), response.getNick()));
						editor.putString("fanCount", EncryptAndDecrypt.encrypt(
								EncryptAndDecrypt.getKey(),
								response.getFanCount()));
						editor.putString("findMe", EncryptAndDecrypt.encrypt(
								EncryptAndDecrypt.getKey(),
								response.getFindMe()));
						editor.putString("recommendFriend", EncryptAndDecrypt
								.encrypt(EncryptAndDecrypt.getKey(),
										response.getRecommendFriend()));
						editor.putString("dontViewHome", EncryptAndDecrypt
								.encrypt(EncryptAndDecrypt.getKey(),
										response.getDontViewHome()));
						// apply() updates the in-memory preferences at once and writes to disk in
						// the background, without blocking this callback.
						editor.apply();
						// Called only after the statics and preferences are set, so observers
						// already see the new session values.
						BeinApplication.userLoginObservable.userLogined();
						// The message is sent from a short-lived background thread; the handler
						// queues it on its own looper, so handling happens there and not on this
						// thread.
						new Thread(new Runnable() {
							@Override
							public void run() {
								Message msg = new Message();
								msg.what = 102;
								handler.sendMessage(msg);
							}
						}).start();
						// Finishing right after notifying returns the user to the screen that
						// opened login.
						finish();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(LoginActivity.this, "登录失败");
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userName", account);
				map.put("password", pwd);
				return map;
			}

			@Override
			public int compareTo(Object o) {
				return 0;
			}
		};
		addRequest(jsonRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1001:
				// Precondition: the registration screen must return "account" and "pwd" string
				// extras, because they are passed straight to login.
				Bundle bundle = data.getExtras();
				String account = bundle.getString("account");
				String pwd = bundle.getString("pwd");
				login(account, pwd);
				break;
			default:
				break;
			}
		}
	}

}
