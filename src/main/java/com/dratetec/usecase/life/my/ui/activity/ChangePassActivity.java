/*
 * Changes the account password. The next button's handler copies the three fields into instance
 * fields and checks them in turn, calling resetPassword only when all are non-empty and the new
 * entry equals the confirmation. resetPassword posts the stored user name and token with the old
 * and new passwords to the application-wide queue. On a true result setDialog shows a centred
 * confirmation card; otherwise the server's message, or a fixed text on a transport error, appears
 * as a toast. A RESULT_OK return for request code 0 opens the login screen and closes this one.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页
 */
public class ChangePassActivity extends BaseActivity{
    private EditText et_newpsw;
    private EditText et_oldpsw;
    private EditText et_confirmpsw;
    private Button btn_login;
    /**
     * Set on each click of the next button and read again by resetPassword's getParams, so they
     * hold the values from the latest submission.
     */
    private String oldPaw;
    private String newPsw;
    private String confirmPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_change_pass);

        et_oldpsw = (EditText)findViewById(R.id.et_old_psw);
        et_newpsw = (EditText)findViewById(R.id.et_newpsw);
        et_confirmpsw = (EditText)findViewById(R.id.et_confirmpaw);

        btn_login = (Button)findViewById(R.id.btn_next);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is taken untrimmed, so leading or trailing spaces become part of the
                // passwords sent, and a field of only spaces passes the empty check.
                oldPaw = et_oldpsw.getText().toString();
                newPsw = et_newpsw.getText().toString();
                confirmPsw = et_confirmpsw.getText().toString();
                if (TextUtils.isEmpty(oldPaw)){
                    ToastUtils.show(ChangePassActivity.this, "请输入旧密码");
                } else if (TextUtils.isEmpty(newPsw)){
                    ToastUtils.show(ChangePassActivity.this,"请输入新密码");
                } else if (TextUtils.isEmpty(confirmPsw)){
                    ToastUtils.show(ChangePassActivity.this,"请再次输入新密码");
                }else if (newPsw.equals(confirmPsw)){
                       resetPassword();
                }else {
                    ToastUtils.show(ChangePassActivity.this,"输入的新密码与确认密码不符");
                }
            }
        });

    }

    //重置密码
    public void resetPassword(){
        JsonRequest jt = new JsonRequest("http://www.lifeapp.example/token/lifeapp/user/resetPassword", CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                if (response.isResult()){
                    setDialog();
                }else {
                    // A false result shows the server's own message rather than a fixed text, and
                    // no dialog opens.
                    ToastUtils.show(ChangePassActivity.this, response.getMessage());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the shared progress dialog before the failure toast appears.
                CustomProcessDialog.dismiss();
                ToastUtils.show(ChangePassActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // Volley calls this while building the request body, so oldPaw and newPsw are read
            // when the request is sent rather than when resetPassword ran.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("oldPassword", oldPaw);
                params.put("newPassword", newPsw);
                return params;
            }
        };
        FWApplication.queues.add(jt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, and any request code other than 0, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;

            }

        }
    }

//密码修改成功提示框
    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(ChangePassActivity.this,R.style.BottomDialog);
        CardView root = (CardView) LayoutInflater.from(ChangePassActivity.this).inflate(R.layout.finshhed_dialog, null);
        root.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only closes the dialog; the activity stays on screen.
                mCameraDialog.cancel();
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The dialog takes four fifths of the screen width, for example 864 px on a 1080 px wide
        // display. x and y stay at zero so it sits at the centre set by the gravity.
        lp.width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        // Measuring the card without limits gives its natural height, which becomes the window
        // height so the dialog wraps its content.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

}
