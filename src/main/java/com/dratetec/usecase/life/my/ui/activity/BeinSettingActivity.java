/*
 * Settings screen that shows the user's insider status, login state and app version, and opens
 * related screens from one click handler. onCreate inflates the layout, binds the views through
 * the injector and then calls initViews. initViews copies values from the shared
 * BeinLocalUserDataModel statics into the three privacy fields and the labels. Results from the
 * privacy screen replace the cached privacy values, and a result from the insider screen marks the
 * user as verified both on screen and in the saved user info. loginOut posts to the server and
 * clears the local session only if the server reports success.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.WelcomeActivity;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.PreferenceUtils;
import com.dratetec.usecase.life.my.model.RegisterResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * APP设置
 *
 */
public class BeinSettingActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.tv_isd)
    TextView tvIsd;
    @InjectView(R.id.lin_file)
    LinearLayout linFile;
    @InjectView(R.id.iv_isd)
    ImageView ivIsd;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.lin_isd)
    LinearLayout linIsd;
    @InjectView(R.id.lin_safemanage)
    LinearLayout linSafemanage;
    @InjectView(R.id.lin_clear)
    LinearLayout linClear;
    @InjectView(R.id.lin_privacy)
    LinearLayout linPrivacy;
    @InjectView(R.id.lin_welcome)
    LinearLayout linWelcome;
    @InjectView(R.id.tv_updateTip)
    TextView tvUpdateTip;
    @InjectView(R.id.tv_update)
    TextView tvUpdate;
    @InjectView(R.id.lin_update)
    LinearLayout linUpdate;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    //隐私设置
    private String dontViewHome, findMe, recommendFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must follow setContentView, because the injector looks views up in
        // the inflated layout and throws on any missing one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_setting);
        ButterKnife.inject(this);
        // initViews is called after injection because it writes to tvIsd, ivIsd, btnLogin and
        // tvUpdate.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        //隐私设置开关
        findMe = BeinLocalUserDataModel.findMe;
        recommendFriend = BeinLocalUserDataModel.recommendFriend;
        dontViewHome = BeinLocalUserDataModel.dontViewHome;
        //判断是否是insider
        if (BeinLocalUserDataModel.insider.equals("1")) {
            tvIsd.setText("已认证");
            ivIsd.setVisibility(View.VISIBLE);
        }
        //设置登录退出
        if (UserUtils.isLogin()) {
            btnLogin.setText("退出登录");
        } else {
            btnLogin.setText("登录");
        }

        //显示当前版本号
        tvUpdate.setText(UserUtils.getAppVersion(getContext()).versionName);

    }

    @OnClick({R.id.back, R.id.lin_file, R.id.lin_isd, R.id.lin_safemanage, R.id.lin_clear,
            R.id.lin_privacy, R.id.lin_welcome, R.id.lin_update, R.id.btn_login})
    public void onClick(View v) {
        // One Intent is created up front and filled in per case. The back, clear-cache, update and
        // logout branches leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_file://我的资料
                intent.setClass(this, MyDataActivity.class);
                intent.putExtra("title", "我的资料");
                startActivity(intent);
                break;
            case R.id.lin_isd://insider认证
                intent.setClass(this, IsdAuthActivity.class);
                intent.putExtra("title", "INSIDER认证");
                // Request code 273 is matched in onActivityResult to mark the user as verified
                // when that screen returns RESULT_OK.
                startActivityForResult(intent, 273);
                break;
            case R.id.lin_safemanage://注册跟安全管理
                intent.setClass(this, SafetyManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_clear://清理缓存
                ToastUtils.show(this, "清理缓存完成");
                break;
            case R.id.lin_privacy://隐私设置
                intent.setClass(this, PrivateSettingActivity.class);
                // The current privacy values are sent as extras under the same keys that
                // onActivityResult reads back for request code 0.
                intent.putExtra("findMe", findMe);
                intent.putExtra("recommendFriend", recommendFriend);
                intent.putExtra("dontViewHome", dontViewHome);
                startActivityForResult(intent, 0);
                break;
            case R.id.lin_welcome:
                intent.setClass(this, WelcomeActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.lin_update:
                UserUtils.checkUpdate(getContext(), true);
                break;
            case R.id.btn_login:
                // The login state is checked again at click time instead of being inferred from
                // the label.
                if (UserUtils.isLogin()) {
                    loginOut();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    // When the user is logged out, this screen closes after opening the login
                    // screen, so finishing login does not return here.
                    finish();
                }
                break;
        }
    }

    /**
     * Sends a logout request with the stored user name and access token. The session is cleared
     * locally only when the server reports success; otherwise the server's message is shown as a
     * toast.
     */
    private void loginOut() {
        JsonRequest request = new JsonRequest("http://www.appserver.example/token/app/user/logout",
                RegisterResponse.class, new Response.Listener<RegisterResponse>() {
            @Override
            public void onResponse(RegisterResponse registerResponse) {
                if (registerResponse.isResult()) {
                    // The in-memory token is blanked before observers are notified, so any
                    // observer that reads it then finds it empty.
                    BeinLocalUserDataModel.accessToken = "";
                    PreferenceUtils.clear(BeinSettingActivity.this, "userInfo.json");
                    FWApplication.userLoginObservable.userLogined();
                    ToastUtils.show(BeinSettingActivity.this, "退出成功");
                    // Only the label changes; the screen stays open.
                    btnLogin.setText("登录");
                } else {
                    ToastUtils.show(BeinSettingActivity.this, registerResponse.getMessage().toString());
                }
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<String, String>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return map;
            }

        };
        FWApplication.queues.add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {//隐私设置回调
                // Reads the three values under the same keys sent in onClick. A key missing from
                // the extras gives null for that field.
                Bundle bundle = data.getExtras();
                findMe = bundle.getString("findMe");
                recommendFriend = bundle.getString("recommendFriend");
                dontViewHome = bundle.getString("dontViewHome");
            } else if (requestCode == 273) {//insider认证回调
                tvIsd.setVisibility(View.VISIBLE);
                tvIsd.setText("已认证");
                ivIsd.setVisibility(View.VISIBLE);
                // The insider row is disabled after verification so it cannot be opened again from
                // this screen instance.
                linIsd.setEnabled(false);
                // The verified status is written both to the in-memory model and to the saved
                // userInfo.json preferences.
                BeinLocalUserDataModel.setInsider("1");
                PreferenceUtils.write(BeinSettingActivity.this, "userInfo.json",
                        "insider", "1");
            }
        }
    }

}
