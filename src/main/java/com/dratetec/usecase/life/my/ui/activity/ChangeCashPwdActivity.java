/*
 * Lets the user change the withdrawal password. onCreate sets the layout, injects the views and
 * sets the title, and onViewClicked then sends taps either to finish or to a check of the three
 * inputs. Only when all three are non-empty and both new entries match does changePwd build a form
 * request. The request carries the stored user name and token, the old password and the new one,
 * and goes to the base activity's queue. The server's result flag picks a success or failure
 * toast, and a transport error gets its own toast.
 */
package com.dratetec.usecase.life.my.ui.activity;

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

/**
 * 提现密码修改
 */

public class ChangeCashPwdActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.et_pwd_new)
    EditText etPwdNew;
    @InjectView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_changecash_pwd);
        // Must follow setContentView, because the injector looks the views up in the layout just
        // set.
        ButterKnife.inject(this);
        tvTitle.setText("提现");
    }

    @OnClick({R.id.btn_ok, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // All three entries are trimmed, so an entry of only spaces counts as empty and is
                // refused.
                String pwd = etPwd.getText().toString().trim();
                String pwdAgain = etPwdAgain.getText().toString().trim();
                String pwdNew = etPwdNew.getText().toString().trim();
                // Checks run in the order current, confirm, new, and the first empty field stops
                // the click with its own prompt. For example, with both current and confirm empty,
                // only the current-password prompt shows.
                if (TextUtils.isEmpty(pwd)){
                    ToastUtils.show(this,"请输入当前提现密码");
                return;
                }
                if (TextUtils.isEmpty(pwdAgain)){
                    ToastUtils.show(this,"请再次输入新的提现密码");
                    return;
                }
                if (TextUtils.isEmpty(pwdNew)){
                    ToastUtils.show(this,"请输入新的提现密码");
                    return;
                }
                // The comparison is exact, so "abc" and "abC" are reported as not matching.
                if (!pwdAgain.equals(pwdNew)){
                    ToastUtils.show(this,"输入的新密码不一致");
                    return;
                }
                changePwd(pwdNew);
                break;
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * 修改提现密码
     * @param password
     */
    public void changePwd(final String password) {
        JsonRequest jr = new JsonRequest("http://www.lifeapp.example/token/lifeapp/order/MyIncoming", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.isResult()) {
                    ToastUtils.show(ChangeCashPwdActivity.this, "提现密码修改成功");
                } else {
                    ToastUtils.show(ChangeCashPwdActivity.this,"提现密码修改失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(ChangeCashPwdActivity.this, "请求数据失败!");
            }
        }) {
            // Always reports this request as equal to any request it is compared with.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                // The old password is read from its field when the parameters are built, while the
                // new one is the value captured when changePwd was called.
                params.put("oldPassword", etPwd.getText().toString().trim());
                params.put("password",password);

                return params;
            }
        };

        addRequest(jr);
    }


}
