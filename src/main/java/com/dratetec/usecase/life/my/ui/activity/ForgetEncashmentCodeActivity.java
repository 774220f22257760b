/*
 * Resets the user's cash-withdrawal password in two steps: first an SMS code is requested for a
 * phone number, then the phone, code, security answer and new password are submitted. onCreate
 * calls initViews and then setListeners, which attaches handlers to the back view, the get-code
 * button and the OK button. The get-code handler calls getCode; the OK handler checks its fields
 * and calls forgotCashCode. Both methods build a Volley-style JsonRequest whose form fields come
 * from getParams and hand it to addRequest from BaseActivity. Each response handler dismisses
 * CustomProcessDialog and shows a toast; only a successful password change closes the screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.ForgotCashPasswordResponse;
import com.dratetec.usecase.life.my.model.MobileCodeResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class ForgetEncashmentCodeActivity extends BaseActivity {

    /**
     * Looked up in initViews; setListeners depends on it being set, so initViews must run first.
     */
    private Button btn_ok;

    private EditText et_phoneNumber;

    private EditText et_authCode;

    private EditText et_protectCode;

    private EditText et_newCode;

    private EditText et_confirmCode;

    /**
     * These five fields hold the values read on the latest OK click. forgotCashCode uses its own
     * arguments, not these fields.
     */
    private String phoneNumber;

    private String authCode;

    private String protectCode;

    private String newPsw;

    private String confirmPsw;

    /**
     * The order matters: setListeners uses btn_ok, which stays null until initViews has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_forget_encashment_code);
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
        findViewById(R.id.back).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ForgetEncashmentCodeActivity.this.finish();
                    }
                });

        // Requests a verification code, but only if the trimmed phone number is exactly 11
        // characters long. Only the length is checked, not that the characters are digits, so for
        // example "12345678901" passes and a 10-digit number is refused with a toast.
        findViewById(R.id.btn_v).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        phoneNumber = et_phoneNumber.getText().toString()
                                .trim();
                        if (!TextUtils.isEmpty(phoneNumber)
                                && phoneNumber.length() == 11) {
                            //获取验证码
                            getCode(phoneNumber);
                        } else {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this,
                                    "请输入正确的手机号");
                        }

                    }
                });

        btn_ok.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Other values are read untrimmed here, so a space typed in only one of the
                        // password fields makes the two compare unequal.
                        phoneNumber = et_phoneNumber.getText().toString()
                                .trim();
                        authCode = et_authCode.getText().toString();
                        protectCode = et_protectCode.getText().toString();
                        newPsw = et_newCode.getText().toString();
                        confirmPsw = et_confirmCode.getText().toString();
                        // The checks run top to bottom and only the first empty field gets a
                        // toast, so a user with several blank fields sees them one at a time.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this,
                                    "请输入正确的手机号");
                        } else if (TextUtils.isEmpty(authCode)) {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this,
                                    "请输入验证码");
                        } else if (TextUtils.isEmpty(protectCode)) {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this,
                                    "请输入密保答案");
                        } else if (TextUtils.isEmpty(newPsw)) {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this,
                                    "请输入新取现密码");
                        } else if (TextUtils.isEmpty(confirmPsw)) {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this,
                                    "请再次输入新取现密码");
                        } else if (newPsw.equals(confirmPsw)) {
                            forgotCashCode(phoneNumber, authCode, protectCode,
                                    newPsw);
                        } else {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this,
                                    "输入的新密码与确认密码不符");
                        }

                    }
                });

    }

    /**
     * Posts the reset request. The form sent carries the stored login userName and accessToken
     * from BeinLocalUserDataModel along with the four arguments.
     */
    public void forgotCashCode(String phoneNumber, String authCode, String answer, String passWord) {
        JsonRequest request = new JsonRequest(
                "https://www.app.example/Sbb_ForgotCashPassword",
                ForgotCashPasswordResponse.class,
                new Response.Listener<ForgotCashPasswordResponse>() {
                    @Override
                    public void onResponse(final ForgotCashPasswordResponse response) {
                        CustomProcessDialog.dismiss();
                        // The server reports success with the string "1"; any other value keeps
                        // the screen open so the user can try again.
                        if (response.getResult().equals("1")) {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this, "密码修改成功");
                            finish();
                        } else {
                            ToastUtils.show(ForgetEncashmentCodeActivity.this, "密码修改失败");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        CustomProcessDialog.dismiss();
                        ToastUtils.show(ForgetEncashmentCodeActivity.this, "请求数据失败");
                    }
                }) {

            // Reports every pair of requests as equal whenever the queue orders them.
            @Override
            public int compareTo(Object another) {
                return 0;
            }


            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {

                // getParams is read when the request body is built, after this method has
                // returned, so it captures the method arguments rather than the fields.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken
                        );
                // This phoneNumber is the method parameter, which shadows the field of the same
                // name; the same applies to authCode.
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
     * Unlike forgotCashCode, this request sends only the phone number, with no user name or token.
     */
    private void getCode(String phone) {
        JsonRequest request = new JsonRequest(
                "https://www.app.example/rest/app/user/mobileCode", MobileCodeResponse.class,
                new Response.Listener<MobileCodeResponse>() {
                    @Override
                    public void onResponse(MobileCodeResponse response) {
                        CustomProcessDialog.dismiss();
                        // The success toast appears for any parsed response; the body of
                        // MobileCodeResponse is not checked.
                        ToastUtils.show(ForgetEncashmentCodeActivity.this, "获取验证码成功");

                    }
                },
                new Response.ErrorListener() {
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
            protected Map<String, String> getParams()
                    throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("phoneNumber", phone);

                return params;
            }

        };

        addRequest(request);

    }
}
