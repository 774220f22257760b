/*
 * Lets a logged-in user choose one of four fixed security questions in a spinner, type an answer
 * and submit both. The spinner position is kept in questionId and mapped back to text through
 * mDatas when the user submits. A blank answer gets a toast, and a logged-out user gets a dialog
 * that leads to LoginActivity. protectPwdSubmit posts the user name, access token, question text
 * and answer. A result of "1" opens FinishedActivity with request code 0, and a RESULT_OK coming
 * back from it closes this screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.ProtectPwdQuestionResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 密保问题
 */
public class ProtectPwdActivity extends BaseActivity{
	
	/**
	 * Index into mDatas. It starts at 0, and the spinner's adapter is built straight from mDatas,
	 * so each position maps to the question text at the same index.
	 */
	private int questionId;
	private String answer;
	private String question;
	private EditText et_answer;
	private Spinner spinner;
	/**
	 * Only the question text is sent to the server, not its index, so rewording an entry changes
	 * what is submitted.
	 */
	private static final String[] mDatas = { "你最喜欢的食物是什么", "你最喜欢的演出是什么", "你最喜欢什么运动", "你小学的班主任是谁"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_protect_pwd);
		// initViews must run first, because setListeners uses spinner, which it looks up.
		initViews();
		setListeners();
	}
	@Override
	public void initViews() {
		super.initViews();
		spinner = (Spinner) findViewById(R.id.spinner1);
		et_answer = (EditText) findViewById(R.id.et_answer1);
	}
	
	@Override
	public void setListeners() {
		super.setListeners();
		ArrayAdapter<String> ada = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, mDatas);
		ada.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spinner.setAdapter(ada);
		// 第一个是默认的数据按下id所对应的数据会在View控件上显示
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				questionId = position;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming means an answer made only of spaces counts as empty and gets the
				// "please answer" toast.
				answer = et_answer.getText().toString().trim();
				question = mDatas[questionId];
				if (TextUtils.isEmpty(question)) {
					ToastUtils.show(ProtectPwdActivity.this, "请选择问题");
				}else if (TextUtils.isEmpty(answer)) {
					ToastUtils.show(ProtectPwdActivity.this, "请回答问题");
				}else {
					boolean isLogin = UserUtils.isLogin();
					if(!isLogin) {
						AlertDialog.Builder builder = new AlertDialog.Builder(ProtectPwdActivity.this);
						builder.setMessage("请先登录！");
						builder.setPositiveButton("登录",  new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// After logging in, the user has to tap OK again; nothing is
									// resubmitted automatically.
									startActivity(new Intent(ProtectPwdActivity.this, LoginActivity.class));
								}
						});
						builder.setNegativeButton("取消", null);
						builder.show();
					}else {
						protectPwdSubmit(question, answer);
					}
					
				}
				
			}
		});
	}
	

	/**
	 * 	提交密保问题
	 */
	public void protectPwdSubmit(final String question, final String answer) {
		super.getDatas();
		JsonRequest jsonRequest = new JsonRequest(
				"http://www.service-host.example/ProtectPwdSetting", ProtectPwdQuestionResponse.class,
				new Response.Listener<ProtectPwdQuestionResponse>() {
					@Override
					public void onResponse(ProtectPwdQuestionResponse response) {
						CustomProcessDialog.dismiss();
						// Only the exact string "1" counts as success. Any other value shows the
						// failure toast.
						if(response.getResult().equals("1")) { // 成功			
							ToastUtils.show(ProtectPwdActivity.this, "密保问题提交成功");
							Intent intent=new Intent(ProtectPwdActivity.this, FinishedActivity.class);
							intent.putExtra("title", "密保问题");
							intent.putExtra("finished", "更改成功");
							// Request code 0 matches the check in onActivityResult, which closes
							// this screen when FinishedActivity returns RESULT_OK.
							startActivityForResult(intent, 0);
						}else {
							ToastUtils.show(ProtectPwdActivity.this, "密码问题提交失败");
						}							
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(ProtectPwdActivity.this, "请求数据失败");
					}
				})
		 {
			@Override
			public int compareTo(Object another) {
				// Returning 0 ranks this request equal to every other request whenever requests
				// are compared.
				return 0;
			}

			 /* (non-Javadoc)
			 * @see com.android.volley.Request#getParams()
			 */
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// The form fields are the static user name and access token plus the question and
				// answer captured when protectPwdSubmit was called.
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				params.put("question", question);
				params.put("answer", answer);
				return params;
			}
  	 };
  	 addRequest(jsonRequest);  	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 0 closes this activity. Backing out of
        // FinishedActivity leaves the user on this screen.
        if (resultCode == RESULT_OK&&requestCode==0) {
        	ProtectPwdActivity.this.finish();
        }
	}
}
