/*
 * Resets a password in four steps. First, an SMS code is requested for the typed phone number.
 * Next, a security question is picked on SelectPwdProblemActivity, which comes back through
 * request code 0. The answer and the new password are then entered twice and checked in a fixed
 * order. Finally, everything is posted to the ForgotPassword endpoint. A result of "1" closes this
 * page and opens the login screen; any other result leaves the user here to retry.
 */
package com.dratetec.bein.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.ForgotPasswordResponse;
import com.dratetec.bein.bean.MobileCodeResponse;
import com.dratetec.bein.city.SelectPwdProblemActivity;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

	private EditText	et_username, et_questionAnswer, et_psw, et_confirmpsw,
			         	et_code;
	private TextView tv_question; //密保问题
	
	private RelativeLayout rela_protect; //密保问题
	
	private Button btn_login;
	
	private String username, answer, psw, confirmpsw, code;

	/**
	 * Starts empty, so submit is refused until onActivityResult fills it in from the question
	 * picker.
	 */
	private String question="";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd);

		rela_protect = (RelativeLayout) findViewById(R.id.linearLayout3);//密保问题
		tv_question = (TextView) findViewById(R.id.tv_question);//密保问题
		
		et_username = (EditText) findViewById(R.id.et_name);
		et_questionAnswer = (EditText) findViewById(R.id.et_quest);
		et_psw = (EditText) findViewById(R.id.et_psw);
		et_confirmpsw = (EditText) findViewById(R.id.et_confirmpsw);
		et_code = (EditText) findViewById(R.id.et_code);
		
		
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		//获取验证码
		findViewById(R.id.tv_get_code).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				username = et_username.getText().toString().trim();
				// The only phone check is that the number is non-empty and exactly 11 characters
				// long; the characters themselves are not checked.
				if (TextUtils.isEmpty(username)||username.length()!=11) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入正确的手机号");
					return;
				}else {
					// Both listeners in getCode dismiss this dialog, so it closes on success and
					// on failure.
					CustomProcessDialog.show(ForgetPwdActivity.this);
					getCode(username);
				}
				
			}
		});
		//点击选择密保问题
		rela_protect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ForgetPwdActivity.this, SelectPwdProblemActivity.class);
				// Request code 0 must match case 0 in onActivityResult, where the chosen question
				// is read back.
				startActivityForResult(intent, 0);
				
			}
		});
		//提交修改密码
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Every field is read again at submit time, so the username sent is whatever is
				// typed now, not the one used for the code request.
				username = et_username.getText().toString().trim();
				answer = et_questionAnswer.getText().toString().trim();
				psw = et_psw.getText().toString().trim();
				confirmpsw = et_confirmpsw.getText().toString().trim();
				confirmpsw = et_confirmpsw.getText().toString().trim();
				code = et_code.getText().toString().trim();
				// The checks stop at the first failure. For example, with both the code and the
				// answer empty, only the "enter code" toast appears.
				if (TextUtils.isEmpty(code)) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入验证码");
					return;
				}  else if (TextUtils.isEmpty(question)) {
					ToastUtils.show(ForgetPwdActivity.this, "请选择密保问题");
					return;
				} else if (TextUtils.isEmpty(answer)) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入密保答案");
					return;
				} else if (TextUtils.isEmpty(psw)) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入新密码");
					return;
				} else if (TextUtils.isEmpty(confirmpsw)) {
					ToastUtils.show(ForgetPwdActivity.this, "请输入确认密码");
					return;
				} else if (!psw.equals(confirmpsw)) {
					ToastUtils.show(ForgetPwdActivity.this, "请确认新密码和确认密码一致");
					return;
				} else {
					forgotPassword(username, code, question, answer, psw);
				}
				
			}
		});
		
	}
	/**
	 * 获取验证码
	 */
	private void getCode(final String phone){
		
		JsonRequest jsonRequest = new JsonRequest(
				"http://api.example:8080/MobileCode",
				MobileCodeResponse.class, new Response.Listener<MobileCodeResponse>(){

					@Override
					public void onResponse(MobileCodeResponse response) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(ForgetPwdActivity.this, "获取验证码成功,请耐心等待");
					}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				CustomProcessDialog.dismiss();
				ToastUtils.show(ForgetPwdActivity.this, "请求数据失败");
			}
		}) {
			// Builds the form body from the phone number captured by the enclosing method.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("phoneNumber", phone);
				return map;
			}
			@Override
			public int compareTo(Object o) {
				return 0;
			}
		};
		addRequest(jsonRequest);
	}
	
	public void forgotPassword(final String username, final String authCode,
			final String question, final String questionAnswer,
			final String password) {
		JsonRequest jsonRequest = new JsonRequest(
				"http://api.example:8080/ForgotPassword",
				ForgotPasswordResponse.class,
				new Response.Listener<ForgotPasswordResponse>() {
					@Override
					public void onResponse(ForgotPasswordResponse response) {
						CustomProcessDialog.dismiss();
						// The server signals success with result "1"; any other value shows the
						// failure toast and keeps this screen open.
						if (response.getResult().equals("1")) {
							ToastUtils.show(ForgetPwdActivity.this, "密码修改成功");
							// This page finishes before the login screen starts, so going back
							// from login does not return here.
							finish();
							startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
						} else {
							ToastUtils.show(ForgetPwdActivity.this, "密码修改失败");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(ForgetPwdActivity.this, "请求数据失败");
					}
				}) {
			// The parameters come from the final method arguments, so they are fixed when the
			// request is built, not when it is sent.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userName", username);
				map.put("question", question);
				map.put("questionAnswer", questionAnswer);
				map.put("newPassword", password);
				map.put("authCode", authCode);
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
		// A cancelled picker leaves the previously chosen question unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				// The picker must return a "question" string extra; that value is both sent to the
				// server and shown on screen.
				Bundle extras = data.getExtras();
				question= extras.getString("question");
				tv_question.setText(question);
				break;

			default:
				break;
			}
		}
			
	}
}
