/*
 * Password-reset screen. The user enters an 11-character phone, requests an SMS code, then submits
 * that code with a new password typed twice. getCode posts the phone to the mobileCode endpoint
 * and, on success, starts a 60-second countdown on the code label. forgotPassword posts username,
 * password and authcode; on success it opens LoginActivity and closes this screen. A separate row
 * opens SelectPwdProblemActivity, and the question it returns is shown in tv_question.
 */
package com.dratetec.usecase.life.common.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.my.model.ForgotPasswordResponse;
import com.dratetec.usecase.life.my.model.MobileCodeResponse;
import com.dratetec.usecase.life.my.ui.activity.SelectPwdProblemActivity;
import com.dratetec.utils.CountDownTimerUtils;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码页面
 */
public class ForgetPwdActivity extends BaseActivity {
	private EditText et_code;
	private EditText et_confirmpsw;
	private EditText et_psw;
	private EditText et_questionAnswer;
	private EditText et_username;
	private TextView tv_code;
	private TextView tv_question;
	private TextView tv_title;
	private Button btn_login;
	private RelativeLayout rela_protect;
	/**
	 * Starts empty and is replaced only when SelectPwdProblemActivity returns RESULT_OK.
	 */
	private String question = "";
	/**
	 * Refilled from the input fields on each button tap, not kept in sync while typing.
	 */
	private String username;
	private String answer;
	private String psw;
	private String confirmpsw;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_forget_pwd);
		rela_protect = (RelativeLayout) findViewById(R.id.linearLayout3);
		tv_question = (TextView) findViewById(R.id.tv_question);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_code = (TextView) findViewById(R.id.tv_get_code);
		tv_title.setText("忘记密码");
		et_username = (EditText) findViewById(R.id.et_name);
		et_questionAnswer = (EditText) findViewById(R.id.et_quest);
		et_psw = (EditText) findViewById(R.id.et_psw);
		et_confirmpsw = (EditText) findViewById(R.id.et_confirmpsw);
		et_code = (EditText) findViewById(R.id.et_code);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				username = et_username.getText().toString().trim();
				// Only the length is checked, so any 11 characters pass. The dialog shown here is
				// dismissed in both getCode callbacks.
				if (!TextUtils.isEmpty(username) && username.length() == 11) {
					CustomProcessDialog.show(ForgetPwdActivity.this);
					getCode(username);
				} else {
					ToastUtils.show(ForgetPwdActivity.this, "请输入正确的手机号");
				}
			}
		});
		rela_protect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ForgetPwdActivity.this,
						SelectPwdProblemActivity.class);
				// Request code 0 is what onActivityResult matches to pick up the chosen question.
				startActivityForResult(intent, 0);

			}
		});
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				username = et_username.getText().toString().trim();
				answer = et_questionAnswer.getText().toString().trim();
				psw = et_psw.getText().toString().trim();
				confirmpsw = et_confirmpsw.getText().toString().trim();
				confirmpsw = et_confirmpsw.getText().toString().trim();
				code = et_code.getText().toString().trim();
				// Checks run in the order code, new password, confirmation. The first empty one
				// gets a toast and nothing is sent. The username goes on as typed, without the
				// 11-character check.
				if (TextUtils.isEmpty(code)) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入验证码");
				} else if (TextUtils.isEmpty(psw)) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入新密码");
				} else if (TextUtils.isEmpty(confirmpsw)) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入确认密码");
				} else {
					// Compared after trimming, so "abc " and "abc" count as equal.
					if (psw.equals(confirmpsw)) {
						forgotPassword(username, code, psw);
					} else {
						ToastUtils.show(ForgetPwdActivity.this,
								"请确认新密码和确认密码一致");
					}
				}

			}
		});
	}

	/**
	 * Sends the phone as form parameter "phone" through BaseActivity.addRequest. JsonRequest maps
	 * the reply to MobileCodeResponse.
	 */
	private void getCode(final String phone) {
		JsonRequest actionGetCodeRequest = new JsonRequest(
				"http://www.shop.example/rest/shop/user/mobileCode", MobileCodeResponse.class,
				new Response.Listener<MobileCodeResponse>() {
					@Override
					public void onResponse(MobileCodeResponse response) {
						CustomProcessDialog.dismiss();
						if (response.isResult()) {
							// On success a CountDownTimerUtils bound to tv_code runs for 60000 ms
							// with a 1000 ms step, which is 60 one-second ticks.
							CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(
									tv_code, 60000, 1000);
							countDownTimerUtils.start();
						} else {
							// A server-side refusal shows the server's own message text.
							ToastUtils.show(ForgetPwdActivity.this, response
									.getMessage().toString());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						CustomProcessDialog.dismiss();
						// Volley network or parse errors end up here with a generic toast, after
						// the dialog is closed.
						ToastUtils.show(ForgetPwdActivity.this, "请求数据失败");
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("phone", phone);
				return params;
			}

			// Reports every comparison as equal, so no request is ordered ahead of another by this
			// method.
			@Override
			public int compareTo(Object another) {
				return 0;
			}

		};
		addRequest(actionGetCodeRequest);

	}

	/**
	 * Posts username, password and authcode. On success it starts LoginActivity and finishes, so
	 * pressing back from login does not return here.
	 */
	public void forgotPassword(final String username, final String authCode,
			final String password) {
		JsonRequest forgotPwdRequest = new JsonRequest(
				"http://www.shop.example/rest/shop/user/forgotPassword", ForgotPasswordResponse.class,
				new Response.Listener<ForgotPasswordResponse>() {

					@Override
					public void onResponse(ForgotPasswordResponse woResponse) {
						CustomProcessDialog.dismiss();
						if (woResponse.isResult() == true) {
							ToastUtils.show(ForgetPwdActivity.this, "密码修改成功");
							Intent intent = new Intent(ForgetPwdActivity.this,
									LoginActivity.class);
							startActivity(intent);
							finish();
						} else {
							ToastUtils.show(ForgetPwdActivity.this, woResponse
									.getMessage().toString());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(ForgetPwdActivity.this, "请求数据失败");
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", username);
				params.put("password", password);
				params.put("authcode", authCode);
				return params;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}

		};
		addRequest(forgotPwdRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Needs both RESULT_OK and request code 0; the returned intent is then read for its
		// "question" extra. Any other result leaves the previous question in place.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 0) {
			question = data.getExtras().getString("question");
			tv_question.setText(question);
		}
	}
}
