/*
 * Final step of changing the bound phone number. It reads the password and phone number from the
 * extras, shows the number in the edit field, and lets the user ask for a verification code and
 * then submit it. getCode posts only the phone number to the mobile code endpoint. changeBindPhone
 * posts the user name, access token, phone number, password and typed code to the bind endpoint,
 * and closes the screen on result "1".
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.BindPhoneResponse;
import com.dratetec.bein.bean.MobileCodeResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeBindPhoneThirdActivity extends BaseActivity {

	private Button btn_back;
	private EditText edt_new_phonenum;
	private EditText edt_authcode;

	private String phonenum;
	private String password;
	private String authcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_bind_phone_third);

		//返回
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Bundle bundle=getIntent().getExtras();
		// Without extras, password and phonenum stay null and are sent as they are.
		if (bundle!=null){
			password=bundle.getString("password");
			phonenum=bundle.getString("phonenumber");
		}
		edt_new_phonenum= (EditText) findViewById(R.id.edt_new_phone_num);
		edt_new_phonenum.setText(phonenum);
		edt_authcode= (EditText) findViewById(R.id.edt_authcode);
		findViewById(R.id.btn_authcode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the number from the extras; text typed into the phone field is never read
				// by either request.
				getCode(phonenum);
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				authcode= edt_authcode.getText().toString();
				// Only emptiness is checked here; the code's length and format are not.
				if (TextUtils.isEmpty(authcode)){
					ToastUtils.show(ChangeBindPhoneThirdActivity.this,"请输入验证码");
				}else {
					changeBindPhone(phonenum,password,authcode);
				}

			}
		});
	}
	public void changeBindPhone(final String phonenum,final String password,final String authcode) {

		JsonRequest jsonRequest=new JsonRequest("http://www.api-server.example:8080/BindPhone", BindPhoneResponse.class, new Response.Listener<BindPhoneResponse>() {
			@Override
			public void onResponse(BindPhoneResponse response) {
				CustomProcessDialog.dismiss();
				// Putting the literal first makes a null result count as failure.
				if ("1".equals(response.getResult())) {
					ToastUtils.show(ChangeBindPhoneThirdActivity.this,"修改手机号成功！");
					finish();
				} else {
					ToastUtils.show(ChangeBindPhoneThirdActivity.this,"修改手机号失败");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				CustomProcessDialog.dismiss();
				ToastUtils.show(ChangeBindPhoneThirdActivity.this,"修改手机号失败");
			}
		}) {
			// Returning 0 makes this request compare equal to any other request.
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map=new HashMap<>();
				map.put("userName", BeinApplication.userName);
				map.put("accessToken",BeinApplication.accessToken);
				map.put("phonenum",phonenum);
				map.put("password",password);
				map.put("authcode",authcode);
				return map;
			}
		};
		addRequest(jsonRequest);
	}
	private void getCode(final String phone){
		// The reply content is not inspected; the listener only dismisses the progress dialog.
		JsonRequest jsonRequest=new JsonRequest("http://www.api-server.example:8080/MobileCode", MobileCodeResponse.class, new Response.Listener<MobileCodeResponse>() {
			@Override
			public void onResponse(MobileCodeResponse response) {
				CustomProcessDialog.dismiss();
			}
		}){
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map=new HashMap<>();
				map.put("phoneNumber", phone);
				return map;
			}
		};
		addRequest(jsonRequest);
	}

}
