/*
 * Collects a phone number, SMS code and a password typed twice, checks them on the device, and
 * posts them to a registration endpoint through JsonRequest objects queued with addRequest from
 * BaseActivity. The get-code label and the next button share one click handler. The label needs
 * only a valid phone, which it sends to a code endpoint behind a progress dialog. The button
 * checks all four fields before calling register. A server result of "1" returns the account and
 * password to the caller as RESULT_OK extras and closes the screen; other results only show a
 * toast, and "4" also closes the screen.
 */
package com.dratetec.bein.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.MobileCodeResponse;
import com.dratetec.bein.bean.RegisterResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private EditText etPhone;
	private EditText etCode;
	private EditText etPwd; 
	private EditText etRePwd;
	private TextView tv_code;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because the findViewById calls there search
		// this layout.
		setContentView(R.layout.activity_register);
		initViews();
	}

	private Button btn_next;
	@Override
	public void initViews() {
		super.initViews();
		
		etPhone = (EditText) findViewById(R.id.et_phone);
		etCode = (EditText) this.findViewById(R.id.et_check_code);
		etPwd = (EditText) this.findViewById(R.id.et_pwd);
		etRePwd = (EditText) this.findViewById(R.id.et_re_pwd);
		tv_code = (TextView)findViewById(R.id.tv_get_code);
		btn_next = (Button)findViewById(R.id.btn_next);
		
		tv_code.setOnClickListener(this);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			String phone = etPhone.getText().toString().trim();
			// A phone passes on length alone: exactly 11 characters after trimming, so 10 or 12
			// characters are rejected.
			if(TextUtils.isEmpty(phone)||phone.length()!=11){
				ToastUtils.show(this, "请输入正确的手机号");
				return;
			}
			String code = etCode.getText().toString().trim();
			if(TextUtils.isEmpty(code)){
				ToastUtils.show(this, "请输入短信验证码");
				return;
			}
			String pwd = etPwd.getText().toString().trim();
			if(TextUtils.isEmpty(pwd)){
				ToastUtils.show(this, "请输入密码");
				return;
			}
			String rePwd = etRePwd.getText().toString().trim();
			if(TextUtils.isEmpty(rePwd)){
				ToastUtils.show(this, "请再次输入密码");
				return;
			}
			// Both passwords were trimmed above, so leading or trailing spaces cannot cause a
			// mismatch.
			if (!pwd.equals(rePwd)) {
				ToastUtils.show(this, "两次输入的密码不匹配");
				return;
			}
			
			// register only queues the request and returns, so the toast below appears before any
			// server answer.
			register(phone,code,pwd);
			ToastUtils.show(this, "点击了下一步");
			
			break;
		case R.id.tv_get_code:
			String phone1 = etPhone.getText().toString().trim();
			if(TextUtils.isEmpty(phone1)||phone1.length()!=11){
				ToastUtils.show(this, "请输入正确的手机号");
				return;
			}
			// The dialog is shown before the request is queued and is dismissed in getCode's
			// response listener.
			CustomProcessDialog.show(this);
			getCode(phone1);
			break;
		}
	}

	private void getCode(String phone) {
		JsonRequest<MobileCodeResponse> request = new JsonRequest<MobileCodeResponse>("http://www.app-server.example:8080/MobileCode",
				MobileCodeResponse.class, new Response.Listener<MobileCodeResponse>() {
					@Override
					public void onResponse(MobileCodeResponse response) {
						CustomProcessDialog.dismiss(); 
						ToastUtils.show(RegisterActivity.this, "获取验证码成功");
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				map.put("phoneNumber", phone);
				return map;
			}

			@Override
			public int compareTo(Object o) {
				return 0;
			}
		};

		addRequest(request);
		
	}
	
	/**
	 * account and pwd are final because the anonymous listener and getParams read them after this
	 * method returns.
	 */
	private void register(final String account,String code, final String pwd) {
		JsonRequest<RegisterResponse> request = new JsonRequest<RegisterResponse>(
				"http://www.app-server.example:8080/UserRegister", RegisterResponse.class, new Response.Listener<RegisterResponse>() {

					@Override
					public void onResponse(RegisterResponse response) {
						LogUtils.v(RegisterActivity.class, "result = " + response.getResult());
						// The server's result string selects the outcome; any value not listed
						// falls to default and leaves the screen open with no message.
						switch (response.getResult()) {
						case "1":
							ToastUtils.show(RegisterActivity.this, "注册成功");
							// setResult hands these extras to the activity that started this one
							// for a result, before finish closes this screen.
							Bundle bundle = new Bundle();
							bundle.putString("account", account);
							bundle.putString("pwd", pwd);
							Intent intent = new Intent();
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
							finish();
							break;
						case "2":
							ToastUtils.show(RegisterActivity.this, "验证错误");
							break;
						case "3":
							ToastUtils.show(RegisterActivity.this, "用户存在");
							break;
						case "4":
							ToastUtils.show(RegisterActivity.this, "用户存在");
							finish();
							break;

						default:
							break;
						}

					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				map.put("userName", account);
				map.put("password", pwd);
				map.put("authCode", code);
				return map;
			}

			@Override
			public int compareTo(Object o) {
				return 0;
			}
		};

		addRequest(request);
	}
}
