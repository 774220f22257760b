/*
 * Account security menu. It shows the stored user name in the phone row and sends taps on three
 * rows to BindPhoneActivity, ChangePassActivity and ProtectPwdActivity. The activity itself is the
 * shared click listener for those rows. The back arrow has its own listener that just finishes the
 * screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;

/**
 * 设置-账号安全
 */
public class SafetyManagerActivity extends Activity implements View.OnClickListener{

	private RelativeLayout re_pass;
	private RelativeLayout re_forget;
	private RelativeLayout re_phone;
	private TextView phoneNums;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_safety_manager);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		phoneNums= (TextView) findViewById(R.id.phone_text);
		// The user name from the local user model is what appears as the phone number text.
		phoneNums.setText(BeinLocalUserDataModel.getUserName());
		re_phone=(RelativeLayout) findViewById(R.id.r2);
		re_pass=(RelativeLayout) findViewById(R.id.r3);
		re_forget=(RelativeLayout) findViewById(R.id.rela_protect);
		
		// All three rows share this activity's onClick, which tells them apart by view id.
		re_phone.setOnClickListener(this);
		re_pass.setOnClickListener(this);
		re_forget.setOnClickListener(this);
		
	}

	
	@Override
	public void onClick(View v) {
		Intent intentPhone;
		Intent intentPass;
		Intent intentForget;
		// Views with any other id fall to default and do nothing. The back arrow never reaches
		// this method because it has its own listener.
		switch (v.getId()) {
		case R.id.r2:{
			intentPhone=new Intent(this, BindPhoneActivity.class);
			startActivity(intentPhone);
			}
			break;
		case R.id.r3:{
			intentPass=new Intent(this, ChangePassActivity.class);
			startActivity(intentPass);
		}
			break;
		case R.id.rela_protect:{
			intentForget=new Intent(this, ProtectPwdActivity.class);
			startActivity(intentForget);
			}
			break;
		default:
			break;
		}
		
	}
}
