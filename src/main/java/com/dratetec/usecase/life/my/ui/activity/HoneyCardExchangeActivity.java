/*
 * Lets the user redeem an invite code on the server. ButterKnife binds the views and routes the
 * back and OK clicks to onViewClicked. OK trims the input, rejects it if empty, stores it in
 * exchangeNumber and calls getDatas, which posts the code with the user's name and access token.
 * On success the vip flag is set to "1" in both the stored user file and the in-memory model
 * before the screen closes; otherwise the server's message is shown.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.PreferenceUtils;
import com.dratetec.usecase.life.my.model.GetMCardWithInvite;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class HoneyCardExchangeActivity extends BaseActivity {

    /**
     * Written by onViewClicked before getDatas runs, and read by getParams when the request is
     * sent, so it must be set first.
     */
    private String exchangeNumber;

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_input)
    EditText etInput;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_honey_card_exchange);
        // Must follow setContentView, because injection looks the views up in the layout just set.
        ButterKnife.inject(this);

        tvTitle.setText("邀请码兑换");
    }

    @OnClick({R.id.btn_ok, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Trimming means input made only of spaces counts as empty and is not sent.
                exchangeNumber = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(exchangeNumber)) {
                    ToastUtils.show(this, "请输入你的邀请码");
                } else {
                    getDatas();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/mcard/pick/withInvite", GetMCardWithInvite.class, new Response.Listener<GetMCardWithInvite>() {
            @Override
            public void onResponse(GetMCardWithInvite response) {
                // A false result keeps the screen open and shows the server's own message.
                if (response.isResult()) {
                    Toast.makeText(HoneyCardExchangeActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                    // The flag is written to the stored user file and to the static model, so both
                    // later app launches and the current session see the new vip state.
                    PreferenceUtils.write(FWApplication
                            .getContext(), "userInfo.json", "vip", "1");
                    BeinLocalUserDataModel.vip = "1";
                    finish();
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or server errors show a fixed message; the screen stays open so the user
                // can try again.
                ToastUtils.show(getContext(), "请求失败");
            }
        }) {
            // Reports this request as equal to any other when the queue compares them.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Credentials come from the static user model at the time the request body is
                // built.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("code", exchangeNumber);
                return params;
            }
        };
        // Added straight to the application-wide queue in FWApplication.queues.
        FWApplication.queues.add(request);
    }


}
