/*
 * Collects invitee names from eight text fields and returns them as extras "option1String" to
 * "option8String" with RESULT_OK. Only the first field is required, and the other seven are
 * returned as typed, empty ones included. The back button closes the screen with no result.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.telribex.libs.utils.ToastUtils;

public class MyInvitationPersonActivity extends BaseActivity {
	private EditText et_option1,et_option2,et_option3,et_option4,et_option5,et_option6,et_option7,et_option8;
	private String option1String,option2String, option3String, option4String, option5String, option6String, option7String, option8String;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_invitation_person);
		
		initViews();
		setListeners();
	}
	@Override
	public void initViews() {
		// Runs the base setup first, then binds the eight option fields that the confirm handler
		// reads.
		super.initViews();
		et_option1 = (EditText)findViewById(R.id.et_option1);
		et_option2 = (EditText)findViewById(R.id.et_option2);
		et_option3 = (EditText)findViewById(R.id.et_option3);
		et_option4 = (EditText)findViewById(R.id.et_option4);
		et_option5 = (EditText)findViewById(R.id.et_option5);
		et_option6 = (EditText)findViewById(R.id.et_option6);
		et_option7 = (EditText)findViewById(R.id.et_option7);
		et_option8 = (EditText)findViewById(R.id.et_option8);

		
	}
	@Override
	public void setListeners() {
		super.setListeners();
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();//关闭
			}
		});
		this.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();

				Bundle bundle = new Bundle();
				// Text is read at click time, so it reflects the current input; only option1 is
				// validated, and when it is empty a toast shows and the screen stays open.
				option1String = et_option1.getText().toString();
				option2String = et_option2.getText().toString();
				option3String = et_option3.getText().toString();
				option4String = et_option4.getText().toString();
				option5String = et_option5.getText().toString();
				option6String = et_option6.getText().toString();
				option7String = et_option7.getText().toString();
				option8String = et_option8.getText().toString();
				
				if (TextUtils.isEmpty(option1String)) {
					ToastUtils.show(MyInvitationPersonActivity.this, "请至少输入一个邀请人");
				}else {
					// Every key is written, so the caller always receives eight strings, with
					// blank fields as empty strings.
					bundle.putString("option1String", option1String);
					bundle.putString("option2String", option2String);
					bundle.putString("option3String", option3String);
					bundle.putString("option4String", option4String);
					bundle.putString("option5String", option5String);
					bundle.putString("option6String", option6String);
					bundle.putString("option7String", option7String);
					bundle.putString("option8String", option8String);
					intent.putExtras(bundle);
					setResult(RESULT_OK,intent);
					finish();
				}
			}
			});
	}
}
