/*
 * Collects the old, new and confirmation passwords, checks them on the device in a fixed order,
 * and only then posts a reset request through Volley with the base activity's addRequest. The old
 * password is compared with the value held in BeinApplication.passWord, so a mismatch never
 * reaches the server. A result of "1" closes this screen and opens the login screen. Any other
 * result, or a transport error, shows a toast and leaves the user here. The entered strings are
 * kept in fields because getParams reads them later, when the request is sent.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.ResetPasswordResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePassActivity extends BaseActivity {

    //修改密码
    private EditText et_oldpsw;
    private EditText et_newpsw;
    private EditText et_confirmpsw;
    private Button btn_login;

    /**
     * Set from the three inputs on every button click, including clicks that fail validation, and
     * read afterwards by getParams.
     */
    private String oldPaw;
    private String newPsw;
    private String confirmPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pass);

        et_oldpsw = (EditText) findViewById(R.id.et_old_psw);
        et_newpsw = (EditText) findViewById(R.id.et_newpsw);
        et_confirmpsw = (EditText) findViewById(R.id.et_confirmpaw);
        btn_login = (Button) findViewById(R.id.btn_next);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are read before any check, so the checks and the request body
                // use the same values.
                oldPaw = et_oldpsw.getText().toString();
                newPsw = et_newpsw.getText().toString();
                confirmPsw = et_confirmpsw.getText().toString() ;

                // The first failing check shows its toast and stops. The order is: empty old
                // password, old password not equal to the cached one, empty new password, empty
                // confirmation. For example, old "abc" with cached "abc", new "x" and confirm "y"
                // passes all four and fails the equality test below.
                if (TextUtils.isEmpty(oldPaw)){
                    ToastUtils.show(ChangePassActivity.this, "请输入旧密码");
                } else if (!oldPaw.equals(BeinApplication.passWord)){
                    ToastUtils.show(ChangePassActivity.this, "输入的密码错误");
                } else if (TextUtils.isEmpty(newPsw)){
                    ToastUtils.show(ChangePassActivity.this, "请输入新密码");
                } else if (TextUtils.isEmpty(confirmPsw)){
                    ToastUtils.show(ChangePassActivity.this, "请再次输入新密码");
                } else {
                    // equals compares exact, case-sensitive text, so "Abc" and "abc ", with its
                    // trailing space, count as different.
                    if (!newPsw.equals(confirmPsw)){
                        ToastUtils.show(ChangePassActivity.this, "输入的新密码与确认密码不符");
                    } else {
                        resetPassword();
                    }
                }
            }
        });
    }

    /**
     * Reached only after the click handler's checks pass. The body is parsed into
     * ResetPasswordResponse.
     */
    public void resetPassword(){
        JsonRequest request = new JsonRequest(
                "http://www.appserver.example:8080/ResetPassword",
                ResetPasswordResponse.class,
                new Response.Listener<ResetPasswordResponse>() {

                    @Override
                    public void onResponse(ResetPasswordResponse response) {

                        // Both listeners dismiss the progress dialog first, so neither path leaves
                        // it on screen.
                        CustomProcessDialog.dismiss();
                        // Only the exact string "1" counts as success.
                        if (response.getResult().equals("1")){
                            ToastUtils.show(ChangePassActivity.this, "密码修改成功");
                            // This screen is finished before the login screen starts, so Back from
                            // login does not return to the password form.
                            finish();
                            startActivity(new Intent(ChangePassActivity.this, LoginActivity.class));
                        } else {
                            ToastUtils.show(ChangePassActivity.this, "密码修改失败");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CustomProcessDialog.dismiss();
                        ToastUtils.show(ChangePassActivity.this, "请求数据失败");
                    }
                }) {

            // Returning 0 makes this request compare equal to any other request.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken",BeinApplication.accessToken);
                params.put("oldPassword", oldPaw);
                params.put("newPassword", newPsw);
                params.put("confirmPassword", confirmPsw);
                return params;
            }

        };

        addRequest(request);
    }

}
