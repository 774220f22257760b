/*
 * Reads the password that the previous screen passed under "password" and checks the length of the
 * typed number. It then starts ChangeBindPhoneThirdActivity with both values under "password" and
 * "phonenumber" and finishes itself, so going back from the third step skips this screen.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.telribex.libs.utils.ToastUtils;

/**
 * Second step of changing the bound phone: takes the new 11-digit number and hands it, with the
 * password checked in the first step, to the third step (code and bind).
 */
public class ChangeBindPhoneSecondActivity extends BaseActivity {

    private EditText et_phone;
    private String passWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_phone_second);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // passWord stays null when the intent has no extras, and that null is forwarded
            // unchanged under "password".
            passWord = bundle.getString("password");
        }
        et_phone = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                // Only the length of the trimmed text is checked, not that every character is a
                // digit. " 12345678901 " passes as 11 characters after trim, while 10 or 12
                // characters show the toast and keep the screen open.
                if (phone.length() != 11) {
                    ToastUtils.show(ChangeBindPhoneSecondActivity.this, "请输入11位手机号");
                } else {
                    Intent intent = new Intent(ChangeBindPhoneSecondActivity.this, ChangeBindPhoneThirdActivity.class);
                    Bundle b = new Bundle();
                    b.putString("password", passWord);
                    b.putString("phonenumber", phone);
                    intent.putExtras(b);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
