/*
 * Lets the user edit three privacy switches and save them to the server. onCreate takes the
 * current values from the intent, keeps each one as "1" or "0" in a field and mirrors it in a
 * check box. Each check box listener rewrites its field as the user toggles. The OK button sends
 * the three fields through privacySetting; on a "1" result the activity returns the same three
 * keys to its caller with RESULT_OK and closes.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.PrivacySettingResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私设置
 */

public class PrivateSettingActivity extends BaseActivity {
    private Button btn_ok;
    private CheckBox cb_phone; // 是否允许通过手机号码搜索到我
    private CheckBox cb_contrat; // 是否允许将手机通讯录朋友推荐给我
    private CheckBox cb_stranger; // 是否隐藏我的主页测试给陌生人
    /**
     * All three flags use "1" for on and "0" for off, and they default to off when the intent does
     * not carry them.
     */
    private String findMe = "0";
    private String recommendFriend = "0";
    private String dontViewHome = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_private_setting);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        cb_phone = (CheckBox) findViewById(R.id.cb_phone);
        cb_contrat = (CheckBox) findViewById(R.id.cb_contrat);
        cb_stranger = (CheckBox) findViewById(R.id.cb_stranger);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Values are taken only if all three keys are present; if any key is missing, all
            // three keep their "0" defaults.
            if (bundle.containsKey("findMe") && bundle.containsKey("recommendFriend") && bundle.containsKey("dontViewHome")) {
                findMe = bundle.getString("findMe");
                recommendFriend = bundle.getString("recommendFriend");
                dontViewHome = bundle.getString("dontViewHome");
            }
        }
        // The boxes are set before their listeners are attached, so these calls do not run the
        // listeners; the fields already match anyway.
        if (findMe.equals("1")) {
            cb_phone.setChecked(true);
        } else {
            cb_phone.setChecked(false);
        }
        if (recommendFriend.equals("1")) {
            cb_contrat.setChecked(true);
        } else {
            cb_contrat.setChecked(false);
        }
        if (dontViewHome.equals("1")) {
            cb_stranger.setChecked(true);
        } else {
            cb_stranger.setChecked(false);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Keeps findMe in step with the box, so the OK button sends what is shown. The other two
        // listeners do the same for their own fields.
        cb_phone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {        // 是否允许通过手机号码搜索到我

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
                if (ischeck) {
                    findMe = "1";
                } else {
                    findMe = "0";
                }
            }
        });
        cb_contrat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {        // 是否允许将手机通讯录朋友推荐给我

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
                if (ischeck) {
                    recommendFriend = "1";
                } else {
                    recommendFriend = "0";
                }
            }
        });
        cb_stranger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {        // 是否隐藏我的主页测试给陌生人

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
                if (ischeck) {
                    dontViewHome = "1";
                } else {
                    dontViewHome = "0";
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the field values as they stand at the moment of the tap.
                privacySetting(findMe, recommendFriend, dontViewHome);
            }
        });
    }

    /**
     * Posts the three flags, together with the user name and access token from
     * BeinLocalUserDataModel, and parses the reply into PrivacySettingResponse. The parameters are
     * final so the anonymous callbacks and getParams can read them; they shadow the fields of the
     * same names.
     */
    public void privacySetting(final String findMe, final String recommendFriend, final String dontViewHome) {
        JsonRequest request = new JsonRequest("https://www.server.example" + "/PrivacySetting",
                PrivacySettingResponse.class, new Response.Listener<PrivacySettingResponse>() {

            @Override
            public void onResponse(PrivacySettingResponse response) {
                // Both callbacks dismiss the progress dialog first, so it closes whatever the
                // outcome.
                CustomProcessDialog.dismiss();
                // Only the string "1" counts as success; any other result keeps the screen open
                // with a failure toast so the user can try again.
                if (response.getResult().equals("1")) {
                    ToastUtils.show(PrivateSettingActivity.this, "隐私设置成功");
                    // Returns the saved flags under the same keys onCreate reads, so the caller
                    // can pass them back in next time.
                    Bundle bundle = new Bundle();
                    bundle.putString("findMe", findMe);
                    bundle.putString("recommendFriend", recommendFriend);
                    bundle.putString("dontViewHome", dontViewHome);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(PrivateSettingActivity.this, "隐私设置失败");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on a Volley error. The fields keep their values, so pressing OK again
                // resends the same choices.
                CustomProcessDialog.dismiss();
                ToastUtils.show(PrivateSettingActivity.this, "请求数据失败");
            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Builds the parameters Volley attaches to the request: the credentials first,
                // then the three flags captured from the method's arguments.
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("findMe", findMe);
                params.put("recommendFriend", recommendFriend);
                params.put("dontViewHome", dontViewHome);
                return params;
            }

        };
        // Hands the request to BaseActivity's addRequest; the reply arrives later in one of the
        // two listeners above.
        addRequest(request);
    }
}
