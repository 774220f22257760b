/*
 * Lets the user reset the cash withdrawal password through two server requests. The code button
 * checks the phone field and calls getCode, which posts only the phone number. The confirm button
 * reads all five inputs and validates them in a fixed order. When the new password and its
 * confirmation match, it calls forgotCashCode, which posts them together with the static user name
 * and access token from BeinApplication. Both requests are queued through addRequest. Their
 * callbacks dismiss the progress dialog and show a toast, and only a result of "1" from the reset
 * closes the screen.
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
import com.dratetec.bein.bean.ForgotCashPasswordResponse;
import com.dratetec.bein.bean.MobileCodeResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :忘记兑现码
 */
public class ForgetEncashmentCodeActivity extends BaseActivity {
    /**
     * These views are looked up in initViews, so they stay null until it runs.
     */
    private EditText et_phoneNumber, et_authCode, et_protectCode, et_newCode, et_confirmCode;
    /**
     * Copies of the input, refreshed from the fields on every click. Only phoneNumber is trimmed.
     */
    private String phoneNumber, authCode, protectCode, newPsw, confirmPsw;   //手机号,验证码,密保答案,新密码,密码确认
    private Button btn_ok;  //确定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_encashment_code);
        // initViews must come before setListeners: setListeners attaches a listener to btn_ok,
        // which is null until initViews finds it.
        initViews();
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        btn_ok = (Button) findViewById(R.id.btn_ok);
        et_phoneNumber = (EditText) findViewById(R.id.et_phoneNumber);
        et_authCode = (EditText) findViewById(R.id.et_auto_code);
        et_protectCode = (EditText) findViewById(R.id.et_protect_code);
        et_newCode = (EditText) findViewById(R.id.et_new_code);
        et_confirmCode = (EditText) findViewById(R.id.et_confirmCode);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取验证码
        findViewById(R.id.btn_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be non-empty and exactly 11 characters after trimming. For
                // example, " 13800000000 " trims to 11 characters and passes, while a 10-character
                // entry only shows a toast. Only the length is checked here, not whether the
                // characters are digits.
                phoneNumber = et_phoneNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                    getCode(phoneNumber);
                } else {
                    ToastUtils.show(ForgetEncashmentCodeActivity.this, "请输入正确的手机号");
                }

            }
        });

        //完成
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumber = et_phoneNumber.getText().toString().trim();
                // These four fields are not trimmed, so surrounding spaces count. "abc " and "abc"
                // therefore fail the match below.
                authCode = et_authCode.getText().toString();
                protectCode = et_protectCode.getText().toString();
                newPsw = et_newCode.getText().toString();
                confirmPsw = et_confirmCode.getText().toString();
                // The first empty field shows its own toast and stops the click. Unlike the code
                // button, this step only checks that the phone is non-empty, not its length.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(ForgetEncashmentCodeActivity.this, "请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.show(ForgetEncashmentCodeActivity.this, "请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(protectCode)) {
                    ToastUtils.show(ForgetEncashmentCodeActivity.this, "请输入密保答案");
                    return;
                } else if (TextUtils.isEmpty(newPsw)) {
                    ToastUtils.show(ForgetEncashmentCodeActivity.this, "请输入新取现密码");
                    return;
                } else if (TextUtils.isEmpty(confirmPsw)) {
                    ToastUtils.show(ForgetEncashmentCodeActivity.this, "请再次输入新取现密码");
                    return;
                } else if (newPsw.equals(confirmPsw)) {
                    forgotCashCode(phoneNumber, authCode, protectCode, newPsw);
                } else {
                    ToastUtils.show(ForgetEncashmentCodeActivity.this, "输入的新密码与确认密码不符");
                    return;
                }
            }
        });

    }

    /**
     * 忘记取现密码
     */
    public void forgotCashCode(final String phoneNumber, final String authCode, final String answer, final String passWord) {
        final String url = "http://server.example:8088/Sbb_ForgotCashPassword";
        JsonRequest request = new JsonRequest(url, ForgotCashPasswordResponse.class,
                new Response.Listener<ForgotCashPasswordResponse>() {
                    @Override
                    public void onResponse(ForgotCashPasswordResponse response) {
                        // The dialog is dismissed first, so it closes whatever the result.
                        CustomProcessDialog.dismiss();
                        // Any result other than "1" is reported as a failed change, and the screen
                        // stays open.
                        if (response.getResult().equals("1")) {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this, "密码修改成功");
                            finish();
                        } else {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this, "密码修改失败");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(ForgetEncashmentCodeActivity.this, "请求数据失败");
            }
        }) {
            // Returning 0 makes this request compare equal to every other request.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("phoneNumber", phoneNumber);
                params.put("authCode", authCode);
                params.put("answer", answer);
                params.put("passWord", passWord);
                return params;
            }
        };
        addRequest(request);

    }

    /**
     * Sends only the phone number. Any successful response shows the success toast, and its
     * content is not read.
     */
    private void getCode(String phone) {
        final String url = "http://server.example:8080/MobileCode";
        JsonRequest request = new JsonRequest(url, MobileCodeResponse.class,
                new Response.Listener<MobileCodeResponse>() {
                    @Override
                    public void onResponse(MobileCodeResponse response) {
                        CustomProcessDialog.dismiss();
                        ToastUtils.show(ForgetEncashmentCodeActivity.this, "获取验证码成功");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(ForgetEncashmentCodeActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("phoneNumber", phone);
                return params;
            }
        };
        addRequest(request);
    }
}
