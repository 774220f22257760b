/*
 * Asks for the login password before opening a protected screen, checks it with the server, then
 * opens the screen chosen by the type extra. onCreate binds the views and reads title and type
 * from the starting intent. The OK button passes the trimmed password to isPersonToken, which
 * posts it with the stored credentials on the application's shared request queue. On success the
 * target activity starts and this one finishes, so back does not return here.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆密码认证
 */
public class LoginPwdActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rela_top)
    RelativeLayout relaTop;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    private String title;
    /**
     * Selects the destination after a successful check: "1" opens WalletActivity and "2" opens
     * SafetyManagerActivity.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_login_pwd);

        ButterKnife.inject(LoginPwdActivity.this);

        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");
        tvTitle.setText(title);
    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // Leading and trailing spaces are removed. There is no local emptiness check, so
                // an empty string is still sent.
                String pword = etPwd.getText().toString().trim();

                isPersonToken(pword);
                break;
        }
    }

    /**
     * 验证密码是否正确
     */
    public void isPersonToken(final String pword) {
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/mybag/validate", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.isResult()) {
                    //验证成功，按type跳转到对应界面
                    Intent intent = new Intent();
                    if (type.equals("1")) {
                        intent.setClass(LoginPwdActivity.this, WalletActivity.class);
                    } else if (type.equals("2")) {
                        intent.setClass(LoginPwdActivity.this, SafetyManagerActivity.class);
                    }
                    startActivity(intent);
                    // Finishing after startActivity removes the password screen from the back
                    // stack.
                    finish();

                } else {
                    // A false result shows the server's message and leaves the field for another
                    // attempt.
                    ToastUtils.show(LoginPwdActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求失败");

            }
        }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                // The password goes out as a form parameter alongside the stored user name and
                // access token.
                params.put("password", pword);

                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The tag lets this pending request be cancelled by name through the queue.
        request.setTag("isPersonToken");
        // The initial timeout is 5000 ms with one retry and a backoff multiplier of 1.0. The
        // retry's timeout grows by 5000 × 1.0, so the second attempt waits up to 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        FWApplication.queues.add(request);
    }
}
