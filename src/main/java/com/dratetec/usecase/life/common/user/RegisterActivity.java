/*
 * Registration screen. The user enters an 11-character phone, an SMS code and a password twice.
 * tv_get_code posts the phone to mobileCode and, on success, starts a 60-second countdown on the
 * label. btn_next posts username, password and authcode to userRegister. On success it finishes
 * with RESULT_OK and passes the phone and password back as "account" and "pwd", which
 * LoginActivity uses to log in. Requests go straight onto FWApplication.queues.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.my.model.MobileCodeResponse;
import com.dratetec.usecase.life.my.model.RegisterResponse;
import com.dratetec.utils.CountDownTimerUtils;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private EditText etPhone;
	private EditText etPwd;
	private EditText etRePwd;
	private EditText etCode;
	private TextView tv_code;
	private TextView tv_back;
	private ImageView applicationBg;
	private Animation mAnimation;
	private Button btn_next;

	/**
	 * onStart runs after onCreate, so initViews has already bound applicationBg before the
	 * animation is attached.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mAnimation = AnimationUtils.loadAnimation(this, R.anim.application_anim);
		applicationBg.setAnimation(mAnimation);
		mAnimation.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bein_activity_register);
		initStatusBar(this);
		initViews();
		RandomApplicationBg();
	}

	@Override
	public void initViews() {
		super.initViews();
		applicationBg = (ImageView) findViewById(R.id.application_bg);
		etPhone = (EditText) findViewById(R.id.et_phone);
		etCode = (EditText) findViewById(R.id.et_check_code);
		etPwd = (EditText) findViewById(R.id.et_pwd);
		etRePwd = (EditText) findViewById(R.id.et_re_pwd);
		tv_code = (TextView) findViewById(R.id.tv_get_code);
		tv_back = (TextView) findViewById(R.id.tv_back);
		btn_next = (Button) findViewById(R.id.btn_next);
		// The activity itself listens to all three views, and onClick tells them apart by id.
		tv_code.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		tv_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.btn_next:
			String phone = etPhone.getText().toString().trim();
			// Checks nest in the order phone, code, password, repeat password, and the first
			// failure picks the toast. Example: a 10-character phone shows the phone message even
			// if every other field is empty.
			if (TextUtils.isEmpty(phone) == false && phone.length() == 11) {
				String code = etCode.getText().toString().trim();
				if (TextUtils.isEmpty(code) == false) {
					String pwd = etPwd.getText().toString().trim();
					if (TextUtils.isEmpty(pwd) == false) {
						String rePwd = etRePwd.getText().toString().trim();
						if (TextUtils.isEmpty(rePwd) == false) {
							// Both values are trimmed first, so leading and trailing spaces don't
							// cause a mismatch.
							if (pwd.equals(rePwd)) {
								register(phone, code, pwd);
							} else {
								ToastUtils.show(this, "两次输入的密码不匹配");
							}
						} else {
							ToastUtils.show(this, "请再次输入密码");
						}
					} else {
						ToastUtils.show(this, "请输入密码");
					}
				} else {
					ToastUtils.show(this, "请输入短信验证码");
				}
			} else {
				ToastUtils.show(this, "请输入正确的手机号");
			}
			break;
		case R.id.tv_get_code:
			String phoneStr = etPhone.getText().toString().trim();
			if (TextUtils.isEmpty(phoneStr) == false && phoneStr.length() == 11) {
				// The dialog is dismissed in either getCode callback.
				CustomProcessDialog.show(this);
				getCode(phoneStr);
			} else {
				ToastUtils.show(this, "请输入正确的手机号");
			}
			break;
		}
	}

	private void RandomApplicationBg() {
		Random rand = new Random();
		int i = rand.nextInt(2);
		if (i == 1) {
			applicationBg.setImageResource(R.drawable.login_anim);
		} else {
			applicationBg.setImageResource(R.drawable.login_anim);
		}
	}

	/**
	 * Posts the phone as form parameter "phone". On success it binds a 60000 ms countdown with a
	 * 1000 ms step to tv_code; otherwise it shows the server's message.
	 */
	private void getCode(final String phone) {
		JsonRequest actionGetCodeRequest = new JsonRequest(
				"http://www.shop.example/rest/shop/user/mobileCode", MobileCodeResponse.class,
				new Response.Listener<MobileCodeResponse>() {
					@Override
					public void onResponse(MobileCodeResponse response) {
						CustomProcessDialog.dismiss();
						if (response.isResult()) {
							CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(
									tv_code, 60000, 1000);
							countDownTimerUtils.start();
						} else {
							ToastUtils.show(RegisterActivity.this, response
									.getMessage().toString());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Closes the dialog before the generic failure toast, so a network error
						// doesn't leave the screen blocked.
						CustomProcessDialog.dismiss();
						ToastUtils.show(RegisterActivity.this, "请求数据失败");
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("phone", phone);
				return params;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}

		};
		// Added to the app-wide FWApplication.queues directly, not through BaseActivity.addRequest
		// as ForgetPwdActivity does.
		FWApplication.queues.add(actionGetCodeRequest);

	}

	/**
	 * Posts the phone as "username" along with the password and SMS code. This path neither shows
	 * nor dismisses a progress dialog.
	 */
	private void register(final String phone, final String code,
			final String pwd) {
		JsonRequest registerRequest = new JsonRequest(
				"http://www.shop.example/rest/shop/user/userRegister", RegisterResponse.class,
				new Response.Listener<RegisterResponse>() {

					@Override
					public void onResponse(RegisterResponse response) {
						if (response.isResult()) {
							ToastUtils
									.show(RegisterActivity.this, "注册成功");
							// These keys match what LoginActivity.onActivityResult reads for
							// request 1001, so a new account is logged in at once.
							Bundle bundle = new Bundle();
							bundle.putString("account", phone);
							bundle.putString("pwd", pwd);
							Intent intent = new Intent();
							intent.putExtras(bundle);
							// setResult must come before finish() for the launcher to receive
							// RESULT_OK and the extras.
							setResult(Activity.RESULT_OK, intent);
							finish();
						} else {
							ToastUtils.show(RegisterActivity.this, response
									.getMessage().toString());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Volley errors show only a generic toast, and the form stays filled for a
						// retry.
						ToastUtils.show(RegisterActivity.this, "请求数据失败");
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", phone);
				params.put("password", pwd);
				params.put("authcode", code);
				return params;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}

		};
		FWApplication.queues.add(registerRequest);

	}
}
