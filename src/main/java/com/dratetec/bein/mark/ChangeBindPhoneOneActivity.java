/*
 * First step of changing the bound phone number: it asks for the login password and compares it
 * with the password held in BeinApplication. On a match it opens ChangeBindPhoneSecondActivity
 * with the password in the extras under "password" and closes itself. An empty entry or a mismatch
 * only shows a message.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.telribex.libs.utils.ToastUtils;

public class ChangeBindPhoneOneActivity extends BaseActivity {

    private Button btn_next;
    private EditText et_psw;
    private String passWord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_phone_one);
        btn_next= (Button) findViewById(R.id.btn_next);
        et_psw= (EditText) findViewById(R.id.et_loginPaw);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passWord= et_psw.getText().toString();
                if (TextUtils.isEmpty(passWord)){
                    ToastUtils.show(ChangeBindPhoneOneActivity.this,"请输入密码");
                }else {
                    // An exact, case-sensitive string comparison with no trimming, so an entry
                    // with a trailing space does not match.
                    if (passWord.equals(BeinApplication.passWord)){
                        Intent intent=new Intent(ChangeBindPhoneOneActivity.this,ChangeBindPhoneSecondActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("password",passWord);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Closing after starting the next step keeps this screen out of the back
                        // stack.
                        finish();
                    }else {
                        ToastUtils.show(ChangeBindPhoneOneActivity.this,"输入的密码错误");
                    }
                }
            }
        });
    }
}
