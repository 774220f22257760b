/*
 * Lets a user choose a security question from a fixed list and submit an answer. initViews finds
 * the spinner and answer field, and setListeners, which needs them, fills the spinner from mDatas,
 * records the selected position in questionId and wires the buttons. Confirm requires a non-empty
 * answer and a logged-in user, offering the login screen if not, before protectPwdSubmit posts the
 * question text and the answer. The screen closes on a result of "1".
 */
package com.dratetec.bein.mark;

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

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.ProtectPwdQuestionResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密保问题
 */
public class ProtectPwdActivity extends BaseActivity {
	
	private String question;
	private String answer;
	private Spinner spinner;
	private EditText et_answer;
	/**
	 * Index into mDatas of the chosen question; it starts at 0, the spinner's first item, so
	 * submitting without touching the spinner uses the first question.
	 */
	private int questionId;
	
	/**
	 * The question text itself, not its index, is what gets sent to the server.
	 */
	private static final String[] mDatas = new String[] { "你最喜欢的食物是什么", "你最喜欢的演出是什么",
			"你最喜欢什么运动", "你小学的班主任是谁" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protect_pwd);
		initViews();
		// Must run after initViews, because setListeners uses the spinner assigned there.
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
		ArrayAdapter<String> ada = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mDatas);
		ada.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spinner.setAdapter(ada);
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
				// Trimmed first, so an answer of only spaces counts as empty.
				answer = et_answer.getText().toString().trim();
				question = mDatas[questionId];
				if (TextUtils.isEmpty(question)) {
					ToastUtils.show(ProtectPwdActivity.this, "请选择问题");
				} else if (TextUtils.isEmpty(answer)) {
					ToastUtils.show(ProtectPwdActivity.this, "请回答问题");
				} else if (!UserUtils.isLogin()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ProtectPwdActivity.this);
					builder.setMessage("请先登录！");
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Opens login without finishing this screen, so this screen
									// stays underneath the login screen.
									startActivity(new Intent(
											ProtectPwdActivity.this,
											LoginActivity.class));
								}
							});
					builder.setNegativeButton("取消", null);
					builder.show();
				} else {
					protectPwdSubmit(question, answer); 
				}
			}
		});

	}

	/**
	 * Posts the user name, token, question and answer. A result of "1" closes the screen; any
	 * other result or a network error keeps it open with a toast, so the answer can be sent again.
	 */
	public void protectPwdSubmit(final String question, final String answer) {
		super.getDatas();
		JsonRequest request = new JsonRequest(
				"http://www.service.example:8080/ProtectPwdSetting",
				ProtectPwdQuestionResponse.class,
				new Response.Listener<ProtectPwdQuestionResponse>() {
					@Override
					public void onResponse(ProtectPwdQuestionResponse response) {
						CustomProcessDialog.dismiss();
						if (response.getResult().equals("1")) {
							ToastUtils
									.show(ProtectPwdActivity.this, "密保问题提交成功");
							finish();
						} else {
							ToastUtils
									.show(ProtectPwdActivity.this, "密码问题提交失败");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(ProtectPwdActivity.this, "请求数据失败");
					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinApplication.userName);
				params.put("accessToken", BeinApplication.accessToken);
				params.put("question", question);
				params.put("answer", answer);
				return params;
			}
		};
		addRequest(request);
	}
}
