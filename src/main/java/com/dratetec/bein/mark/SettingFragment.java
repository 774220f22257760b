/*
 * Builds the settings page: it reads the privacy flags and login state from BeinApplication's
 * static fields, wires every row to one click handler, and shows the app version. The profile,
 * authentication, security, password-protection and privacy rows first check UserUtils.isLogin()
 * and show a login dialog instead when it fails. The logout row clears the static user name, uid
 * and token, and onResume re-reads them so the login/logout label follows state changed on other
 * screens. Privacy settings are edited through startActivityForResult with request code 0, and
 * onActivityResult copies the returned values back into the three local strings.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.UserUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telribex.libs.utils.ToastUtils;
import com.dratetec.bein.WelcomeActivity;
import com.dratetec.usecase.life.my.ui.activity.AboutBeinActivity;

/**
 * 设置界面
 */

public class SettingFragment extends Fragment implements View.OnClickListener {

    /**
     * Local copies of the privacy flags, seeded from BeinApplication in onCreateView and replaced
     * when the privacy screen returns RESULT_OK; all three are sent as extras each time that
     * screen opens.
     */
    private String findMe;
    private String recommendFriend;
    private String dontViewHome;
    /**
     * Label of the login/logout row: "登录" when the stored user name or uid is empty, "注销"
     * otherwise.
     */
    private TextView tv_login;
    private TextView tv_update;
    private LinearLayout lin_file;//我的资料
    private LinearLayout lin_isd;//爱单认证
    private LinearLayout lin_safemanage;//安全管理
    private LinearLayout lin_clear;//清理缓存
    private LinearLayout lin_privacy; //隐私设置
    private LinearLayout lin_about;//关于我们
    private LinearLayout lin_store;//如何商业合作
    private LinearLayout lin_welcome;//欢迎页面
    private LinearLayout lin_score;//注销
    private LinearLayout lin_update;//检查更新
    private LinearLayout lin_protect;//保护密码

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view_setting = inflater.inflate(R.layout.fragment_setting, container, false);
        // The copies are taken each time the view is created, so later changes to the statics
        // reach them only when the view is rebuilt; onResume refreshes just the label.
        findMe = BeinApplication.findMe;
        recommendFriend = BeinApplication.recommendFriend;
        dontViewHome = BeinApplication.dontViewHome;
        lin_file = (LinearLayout) view_setting.findViewById(R.id.lin_file);
        lin_isd = (LinearLayout) view_setting.findViewById(R.id.lin_isd);
        lin_safemanage = (LinearLayout) view_setting.findViewById(R.id.lin_safemanage);
        lin_clear = (LinearLayout) view_setting.findViewById(R.id.lin_clear);
        // The privacy row's layout id is lin_hide, and that is the id the click switch matches for
        // it.
        lin_privacy = (LinearLayout) view_setting.findViewById(R.id.lin_hide);
        lin_about = (LinearLayout) view_setting.findViewById(R.id.lin_about);
        lin_store = (LinearLayout) view_setting.findViewById(R.id.lin_store);
        lin_welcome = (LinearLayout) view_setting.findViewById(R.id.lin_welcome);
        lin_score = (LinearLayout) view_setting.findViewById(R.id.lin_score);
        lin_update = (LinearLayout) view_setting.findViewById(R.id.lin_update);
        lin_protect = (LinearLayout) view_setting.findViewById(R.id.lin_protect);
        tv_login = (TextView) view_setting.findViewById(R.id.tv_login);
        tv_update = (TextView) view_setting.findViewById(R.id.tv_update);
        lin_file.setOnClickListener(this);
        lin_isd.setOnClickListener(this);
        lin_safemanage.setOnClickListener(this);
        lin_clear.setOnClickListener(this);
        lin_privacy.setOnClickListener(this);
        lin_about.setOnClickListener(this);
        lin_store.setOnClickListener(this);
        lin_welcome.setOnClickListener(this);
        lin_score.setOnClickListener(this);
        lin_update.setOnClickListener(this);
        lin_protect.setOnClickListener(this);
        // Shows the versionName field of what UserUtils.getAppVersion returns for this context.
        tv_update.setText(UserUtils.getAppVersion(getContext()).versionName);
        // Logged out means an empty or null user name or uid; in that case the fragment also opens
        // the login screen right away, while its own view is still being built.
        if (TextUtils.isEmpty(BeinApplication.userName) || TextUtils.isEmpty(BeinApplication.uid)) {
            tv_login.setText("登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            tv_login.setText("注销");

        }
        return view_setting;
    }




    /**
     * One handler serves all eleven rows and dispatches by view id.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lin_file:
                // Each login-gated case breaks right after showing the dialog, so its target
                // activity starts only when isLogin() is true.
                if (!UserUtils.isLogin()) {
                    // The dialog's positive button opens LoginActivity, and the negative button
                    // has no listener, so it only dismisses; each gated case builds the same
                    // dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    break;
                }
                startActivity(new Intent(getActivity(), MyDataActivity.class));

                break;
            case R.id.lin_isd:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    break;
                }
                startActivity(new Intent(getActivity(), IsdAuthenticateActivity.class));

                break;
            case R.id.lin_safemanage:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    break;
                }
                startActivity(new Intent(getActivity(), SafetyManagerActivity.class));

                break;
            case R.id.lin_protect:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    break;
                }
                startActivity(new Intent(getActivity(), ProtectPwdActivity.class));
                break;
            case R.id.lin_clear:
                // Clears Universal Image Loader's disk and memory caches and confirms with a
                // toast; this row needs no login.
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();
                ToastUtils.show(getActivity(),"清理缓存完成");
                break;
            case R.id.lin_hide:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    break;
                }
                // Passes the current flag copies so the privacy screen starts from the last known
                // values; request code 0 is what onActivityResult checks.
                intent = new Intent(getActivity(), PrivateSettingActivity.class);
                intent.putExtra("findMe", findMe);
                intent.putExtra("recommendFriend", recommendFriend);
                intent.putExtra("dontViewHome", dontViewHome);
                startActivityForResult(intent,0);
                break;
            case R.id.lin_about:
                // The about, business-cooperation and welcome rows open their screens with no
                // login check.
                startActivity(new Intent(getActivity(), AboutBeinActivity.class));
                break;
            case R.id.lin_store:
                startActivity(new Intent(getActivity(), CommercialCooperation.class));
                break;
            case R.id.lin_welcome:
                startActivity(new Intent(getActivity(), WelcomeActivity.class));
                break;
            case R.id.lin_score:
                // Logout tests the static user name and uid, not UserUtils.isLogin(). When both
                // are set it clears them and the token, relabels the row and stops; otherwise it
                // opens the login screen.
                if (!(TextUtils.isEmpty(BeinApplication.userName) || TextUtils.isEmpty(BeinApplication.uid))) {
                    BeinApplication.userName = null;
                    BeinApplication.uid = null;
                    BeinApplication.accessToken = null;
                    ToastUtils.show(getActivity(), "注销成功");
                    tv_login.setText("登录");
                    break;
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));

                break;
            case R.id.lin_update:
                UserUtils.checkUpdate(getContext(), true);
                break;

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from LoginActivity or from a logout elsewhere
        // updates the label without recreating the view.
        if (TextUtils.isEmpty(BeinApplication.userName) || TextUtils.isEmpty(BeinApplication.uid)) {
            tv_login.setText("登录");
        } else {
            tv_login.setText("注销");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the privacy request (code 0) with RESULT_OK updates the flags, and a cancelled
        // screen leaves the previous copies. A key missing from the returned extras sets that flag
        // to null.
        if(resultCode==Activity.RESULT_OK&&requestCode==0){
            Bundle bundle = data.getExtras();
            findMe =bundle.getString("findMe");
            recommendFriend = bundle.getString("recommendFriend");
            dontViewHome =bundle.getString("dontViewHome");
        }
    }
}
