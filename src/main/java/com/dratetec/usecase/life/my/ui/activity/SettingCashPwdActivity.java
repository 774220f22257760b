/*
 * Collects a cash password twice and, once the two entries match and are non-empty, sends it with
 * the stored user name and access token to a server endpoint. onCreate inflates the layout and
 * injects the views, onViewClicked validates the input, and settingPwd builds the request. When
 * the response arrives, a true result returns RESULT_OK and closes the screen. A false result or a
 * request error shows a toast and leaves the screen open.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.ResultResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class SettingCashPwdActivity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @InjectView(R.id.btn_ok)
    Button btnOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_setting_cash_pwd);
        ButterKnife.inject(this);

        tvTitle.setText("提现");
    }


    /**
     * The outcome is handled in the listeners below, not through this method's return; addRequest
     * hands the built request off.
     */
    public void settingPwd(final String password) {
        JsonRequest jsonRequest = new JsonRequest("https://www.shop.example/token/app/order/MyIncoming",
                ResultResponse.class, new Response.Listener<ResultResponse>() {

            @Override
            public void onResponse(ResultResponse resultResponse) {
                // Only a true isResult sets RESULT_OK and finishes. The returned intent carries no
                // extras, so the caller learns of success from the result code alone.
                if (resultResponse.isResult()) {
                    ToastUtils.show(SettingCashPwdActivity.this, "提现密码设置成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(SettingCashPwdActivity.this, "提现密码设置失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(SettingCashPwdActivity.this, "请求数据失败!");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                map.put("password", password);
                return map;
            }
        };
        addRequest(jsonRequest);
    }


    @OnClick({R.id.back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // Both entries are trimmed, so leading and trailing spaces never become part of
                // the password.
                String pwd = etPwd.getText().toString().trim();
                String pwdAgain = etPwdAgain.getText().toString().trim();

                // The mismatch check runs first. For example, "" and "abc" show the mismatch
                // toast, while two empty entries match and fall through to the empty check.
                if(!pwd.equals(pwdAgain)){
                    ToastUtils.show(this,"输入的密码不一致,请重新设置");
                    break;
                }

                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(this, "请输入取现密码");
                    break;
                }

                if (TextUtils.isEmpty(pwdAgain)) {
                    ToastUtils.show(this, "请输入确认取现密码");
                    break;
                }

                // The trimmed first entry is sent; equality above makes it the same as the
                // confirmation.
                settingPwd(pwd);

                break;
        }

    }
}
