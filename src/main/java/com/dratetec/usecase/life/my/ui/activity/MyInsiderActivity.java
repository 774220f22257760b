/*
 * Collects an application form, checks it when confirm is tapped, and posts it with the stored
 * user credentials to the insider endpoint. onClick validates the inputs in order and calls
 * goInsider only when all checks pass. goInsider builds a Volley request whose parameters are read
 * from the same fields when the body is built, and a positive result closes the screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * 成为Insider提交
 */
public class MyInsiderActivity extends BaseActivity {

    @InjectView(R.id.activity_my_insider_name)
    EditText etName;
    @InjectView(R.id.activity_my_insider_phone)
    EditText etPhoto;
    @InjectView(R.id.activity_my_insider_weibo)
    EditText etWeiBo;
    @InjectView(R.id.activity_my_insider_public_signal)
    EditText etPublicSignal;
    @InjectView(R.id.activity_my_insider_self_introduction)
    EditText etSelfIntroduction;
    @InjectView(R.id.activity_my_insider_ok)
    Button btnOk;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insider);
        ButterKnife.inject(this);
        // initViews runs after inject because it writes to tvTitle, which is null before binding.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("INSIDER认证");
    }

    @OnClick({R.id.back, R.id.activity_my_insider_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_my_insider_ok:
                // Checks run in order, and each break leaves the switch after one toast, so only
                // the first problem is shown; because of trim, input made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "请输入你的姓名");
                    break;
                }
                if (TextUtils.isEmpty(etPhoto.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "请输入你的手机号");
                    break;
                }
                // At least one of weibo and the public account must be filled. The
                // self-introduction is not checked and may be sent empty.
                if (TextUtils.isEmpty(etWeiBo.getText().toString().trim())
                        && TextUtils.isEmpty(etPublicSignal.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "微博与公众号必须填一项");
                    break;
                }
                goInsider();
                break;
        }
    }

    public void goInsider() {
        JsonRequest request = new JsonRequest("http://api.example/token/app/user/insider", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // The server's result flag decides the outcome: true shows a toast and closes the
                // screen, while false keeps the form open so the user can resend.
                if (response.isResult()) {
                    ToastUtils.show(getContext(), "已提交");
                    finish();
                } else {
                    ToastUtils.show(getContext(), "提交失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures only show a toast; the form stays filled for another
                // try.
                ToastUtils.show(getContext(), "请求失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("realname", etName.getText().toString().trim());
                params.put("phone", etPhoto.getText().toString().trim());
                params.put("weibo", etWeiBo.getText().toString().trim());
                params.put("weixin", etPublicSignal.getText().toString().trim());
                params.put("introduce", etSelfIntroduction.getText().toString().trim());
                return params;
            }
        };
        request.setTag("goInsider");
        // Uses a 5000 ms initial timeout and one retry; with multiplier 1.0, the retry's timeout
        // grows by its own size to 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // Added straight to the shared application queue; the tag lets that queue cancel it by
        // name.
        FWApplication.queues.add(request);
    }
}
