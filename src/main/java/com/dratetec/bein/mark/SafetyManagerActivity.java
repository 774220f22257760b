/*
 * Shows the security-management screen: a back icon finishes the activity, and four rows (bound
 * phone, password change, forgotten password, payment account) each open their own activity. The
 * activity is the shared click listener for the rows and routes each click by view id in onClick.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratetec.bein.R;
import com.dratetec.bein.user.ForgetPwdActivity;

/**
 * 安全管理
 */
public class SafetyManagerActivity extends Activity implements View.OnClickListener {
    private RelativeLayout re_phone;//绑定手机
    private RelativeLayout re_pass;//修改密码
    private RelativeLayout re_forget;//忘记密码
    private RelativeLayout re_pay;//支付账户管理
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_manager);
        // The back icon has its own anonymous listener instead of the shared onClick, so its
        // clicks never reach the id switch.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        re_phone= (RelativeLayout) findViewById(R.id.r2);
        re_pass= (RelativeLayout) findViewById(R.id.r3);
        re_forget= (RelativeLayout) findViewById(R.id.r4);
        re_pay= (RelativeLayout) findViewById(R.id.r5);
        re_phone.setOnClickListener(this);
        re_pass.setOnClickListener(this);
        re_forget.setOnClickListener(this);
        re_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case starts one activity with a plain Intent and leaves this screen on the back
        // stack; a view without one of the four row ids falls through the switch and nothing
        // happens.
        switch (view.getId()){
            case R.id.r2:
                Intent intentPhone=new Intent(this, ChangeBindPhoneOneActivity.class);
                startActivity(intentPhone);
                break;
            case R.id.r3:
                Intent intentPass=new Intent(this,ChangePassActivity.class);
                startActivity(intentPass);
                break;
            case R.id.r4:
                Intent intentForget=new Intent(this, ForgetPwdActivity.class);
                startActivity(intentForget);
                break;
            case R.id.r5:
                Intent intentPay=new Intent(this, PaymentAccountActivity.class);
                startActivity(intentPay);
                break;
        }

    }
}
