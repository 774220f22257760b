/*
 * Edits three privacy flags, each held as the string "1" or "0", and saves them to the server.
 * onCreate reads starting values from the launching intent's extras, mirrors them onto three
 * checkboxes, and then keeps the fields in step with each checkbox change. The confirm button
 * posts the current values through privacySetting; on a result of "1" the same three values go
 * back to the caller in a RESULT_OK intent and the screen closes.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.PrivacySettingResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私设置
 */
public class PrivateSettingActivity extends BaseActivity {

	private Button btn_ok;
	private CheckBox cb_phone;
	private CheckBox cb_contrat;
	private CheckBox cb_stranger;

	/**
	 * Defaults used when the intent does not carry all three keys; kept as "1"/"0" strings, the
	 * form used both in the extras and in the request parameters.
	 */
	private String findMe = "0";
	private String recommendFriend = "0";
	private String dontViewHome = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_setting);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		cb_phone = (CheckBox) findViewById(R.id.cb_phone);
		cb_contrat = (CheckBox) findViewById(R.id.cb_contrat);
		cb_stranger = (CheckBox) findViewById(R.id.cb_stranger);

		Bundle bundle = getIntent().getExtras();
		// All three keys must be present; if any one is missing none are read and every field
		// keeps its "0" default.
		if (bundle != null && bundle.containsKey("findMe")
				&& bundle.containsKey("recommendFriend")
				&& bundle.containsKey("dontViewHome")) {
			findMe = bundle.getString("findMe");
			recommendFriend = bundle.getString("recommendFriend");
			dontViewHome = bundle.getString("dontViewHome");
		}

		// Only the exact string "1" checks a box; any other value clears it.
		if (findMe.equals("1")) {
			cb_phone.setChecked(true);
		} else {
			cb_phone.setChecked(false);
		}

		if (recommendFriend.equals("1")) {
			cb_contrat.setChecked(true);
		} else {
			cb_contrat.setChecked(false);
		}

		if (dontViewHome.equals("1")) {
			cb_stranger.setChecked(true);
		} else {
			cb_stranger.setChecked(false);
		}

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The listeners are attached after the setChecked calls above, so restoring the saved
		// state does not fire them; from here on each toggle rewrites its matching field.
		cb_phone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					findMe = "1";
				} else {
					findMe = "0";
				}
			}
		});

		cb_contrat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					recommendFriend = "1";
				} else {
					recommendFriend = "0";
				}
			}
		});

		cb_stranger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					dontViewHome = "1";
				} else {
					dontViewHome = "0";
				}
			}
		});

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the field values as they are at click time; privacySetting captures them
				// as finals, so the result intent reports exactly what was sent even if a box
				// changes while the request is in flight.
				privacySetting(findMe, recommendFriend, dontViewHome);
			}
		});

	}

	/**
	 * Posts the user name, token and the three flags. On success the values are returned to the
	 * caller under the same keys onCreate reads; on a failed result or a network error the screen
	 * stays open and a toast is shown.
	 */
	public void privacySetting(final String findMe,
			final String recommendFriend, final String dontViewHome) {
		JsonRequest request = new JsonRequest(
				"http://www.service.example:8080/PrivacySetting",
				PrivacySettingResponse.class,
				new Response.Listener<PrivacySettingResponse>() {
					@Override
					public void onResponse(PrivacySettingResponse response) {
						CustomProcessDialog.dismiss();
						if (response.getResult().equals("1")) {
							ToastUtils.show(PrivateSettingActivity.this,
									"隐私设置成功");
							Bundle bundle = new Bundle();
							bundle.putString("findMe", findMe);
							bundle.putString("recommendFriend", recommendFriend);
							bundle.putString("dontViewHome", dontViewHome);
							Intent intent = new Intent();
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
							finish();
						} else {
							ToastUtils.show(PrivateSettingActivity.this,
									"隐私设置失败");
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						CustomProcessDialog.dismiss();
						ToastUtils
								.show(PrivateSettingActivity.this, "请求数据失败");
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
				params.put("findMe", findMe);
				params.put("recommendFriend", recommendFriend);
				params.put("dontViewHome", dontViewHome);
				return params;
			}
		};
		addRequest(request);
	}
}
