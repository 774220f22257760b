/*
 * Screen for changing the phone number bound to the account by means of a verification code. The
 * user enters a new number and requests a code; on success, a 60-second countdown starts on the
 * get-code button. The user then enters the code and confirms. onClick checks that the relevant
 * field is not empty before calling getCode or resetPhoneNumber, and each of these queues a Volley
 * request on the shared FWApplication.queues. A successful replacement shows a centered completion
 * dialog, and server or network failures are reported as toasts.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.MobileCodeResponse;
import com.dratetec.utils.BindPhoneTimerUtils;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Hold the values last read in onClick. getCode receives phoneNumber as an argument, while
     * resetPhoneNumber reads the fields again instead of using these.
     */
    private String phoneNumber, authcode;


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.btn_getcode)
    TextView btnGetcode;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.tv_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_bind_phone);
        ButterKnife.inject(this);
        // The title is set after injection, which must follow setContentView so that the views
        // exist.
        title.setText("绑定手机号");
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked, so a single character already gives the confirm
                // button its active look, and clearing the field restores the inactive one. The
                // button stays clickable either way, and onClick does its own empty check.
                if (s.length() > 0) {
                    btnOk.setBackgroundResource(R.drawable.btn_sel);
                    btnOk.setTextColor(Color.parseColor("#FF2B2B2B"));
                } else {
                    btnOk.setBackgroundResource(R.drawable.btn_noml);
                    btnOk.setTextColor(Color.parseColor("#FFFFFFFF"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.btn_getcode, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_getcode://获取验证码
                // Because the input is trimmed, a number made only of spaces counts as empty and
                // is rejected with a toast instead of being sent.
                phoneNumber = etPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(this, "请输入手机号码");
                } else {
                    getCode(phoneNumber);
                }

                break;
            case R.id.btn_ok:
                // Only the code is checked here. resetPhoneNumber reads both fields again when it
                // builds its request.
                authcode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(authcode)) {
                    ToastUtils.show(this, "请输入验证码");
                } else {
                    resetPhoneNumber();
                }
                break;
        }

    }

    /**
     * Requests a verification code for phone. Every outcome dismisses CustomProcessDialog, so the
     * progress dialog closes whether the server accepts, rejects or the request fails.
     */
    private void getCode(final String phone) {
        //获取验证码
        JsonRequest jsonRequest = new JsonRequest("http://www.appserver.example/rest/app/user/mobileCode",
                MobileCodeResponse.class, new Response.Listener<MobileCodeResponse>() {
            @Override
            public void onResponse(MobileCodeResponse mobileCodeResponse) {
                if (mobileCodeResponse.isResult()) {
                    CustomProcessDialog.dismiss();
                    // The timer gets 60000 ms in total with a 1000 ms step, which is 60 one-second
                    // ticks, and it is given btnGetcode. A new timer is created on every
                    // successful request.
                    BindPhoneTimerUtils bindPhoneTimerUtils = new BindPhoneTimerUtils(btnGetcode,
                            60000L, 1000L);
                    bindPhoneTimerUtils.start();
                } else {
                    CustomProcessDialog.dismiss();
                    ToastUtils.show(BindPhoneActivity.this, "获取验证码失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(BindPhoneActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<String, String>();
                // The number sent is the one passed in, not a fresh read of the field, so edits
                // made after the tap do not change this request.
                map.put("phone", phone);
                return map;
            }
        };
        FWApplication.queues.add(jsonRequest);
    }

    /**
     * Submits the new number and code to replace the bound phone. The account is identified by the
     * stored user name and access token.
     */
    public void resetPhoneNumber() {
        JsonRequest request = new JsonRequest("http://www.appserver.example/token/app/user/replacePhone",
                CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean.isResult()) {
                    // On success the completion dialog is shown, but the activity stays open.
                    setDialog();
                } else {
                    ToastUtils.show(BindPhoneActivity.this, commonBean.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(BindPhoneActivity.this, "请求数据失败");

            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // getParams runs when Volley builds the body, so it reads both fields' current
                // text at send time. The new number is sent under the key newUsername.
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("newUsername", etPhoneNumber.getText().toString().trim());
                map.put("authcode", etCode.getText().toString().trim());
                return map;
            }
        };
        FWApplication.queues.add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Closes this screen when a launch made with request code 1 returns RESULT_OK.
            if (requestCode == 1) {
                finish();
            }
        }
    }

    /**
     * Builds and shows the completion dialog. The inflated card's btn_ok cancels the dialog, and
     * the window is centered with its width set to four fifths of the screen.
     */
    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(this, R.style.BottomDialog);
        CardView root = (CardView) LayoutInflater.from(this).inflate(
                R.layout.finshhed_dialog, null);
        root.findViewById(R.id.btn_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCameraDialog.cancel();
                    }
                });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // This uses integer math. On a screen 1080 pixels wide it gives 1080 * 4 / 5 = 864 pixels.
        // Multiplying first matters, because 4 / 5 on its own would truncate to 0.
        lp.width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        // measure(0, 0) passes unspecified measure specs, so the card reports its natural height,
        // which then becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        // Alpha 0.9 makes the whole dialog window slightly translucent.
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }
}
