/*
 * Collects a merchant's business name, contact name, phone and address, checks that each one is
 * filled in, and posts them together with the stored user name and access token. The OK button
 * reads and trims the four inputs, stops at the first empty one with a toast, and otherwise calls
 * BussinessCooperation. BussinessCooperation builds a Volley JsonRequest whose getParams supplies
 * the form values and hands it to addRequest. A successful result closes the screen, and any other
 * result or error shows a message.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class CooperationActivity extends BaseActivity {

    private EditText et_shopName;
    private EditText et_phone;
    private EditText et_name;
    private EditText et_address;
    private RelativeLayout tv_downLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_cooperation);
        // The fields are read from views whose ids differ from the field names; these lines decide
        // which input feeds which request parameter.
        et_shopName= (EditText) findViewById(R.id.et_currentPsw);
        et_phone= (EditText) findViewById(R.id.et_confirmPsw);
        et_name= (EditText) findViewById(R.id.et_newPsw);
        et_address= (EditText) findViewById(R.id.et_protectPsw);
        tv_downLoad= (RelativeLayout) findViewById(R.id.tv_downLoad);
        tv_downLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // setListeners is called here and not by the base onCreate shown, and it wires the back
        // button.
        setListeners();
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four inputs are trimmed, so an input of only spaces counts as empty in the
                // checks below.
                String shopName = et_shopName.getText().toString().trim();
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                // The checks run in a fixed order: shop name, contact name, phone, address. Only
                // the first empty one gets a toast, and no request is sent.
                if (TextUtils.isEmpty(shopName)){
                    ToastUtils.show(CooperationActivity.this,"请输入商户名称");
                }else if (TextUtils.isEmpty(name)){
                    ToastUtils.show(CooperationActivity.this,"请输入联系人姓名");
                }else if (TextUtils.isEmpty(phone)){
                    ToastUtils.show(CooperationActivity.this,"请输入联系电话");
                }else if (TextUtils.isEmpty(address)){
                    ToastUtils.show(CooperationActivity.this,"请输入店铺地址");
                }else {
                    BussinessCooperation(shopName,name,phone,address);
                }
            }
        });


    }

    /**
     * The parameters are final because the anonymous request's getParams reads them later, when
     * Volley builds the request body.
     */
    public void BussinessCooperation(final String shopName,final String name,final String phone,final String address) {
        JsonRequest jsonObjectRequest = new JsonRequest("https://www.app.example/token/app/user/sbbPartner", CommonBean.class,
                new Response.Listener<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        // When isResult() is true the screen shows a success toast and closes;
                        // otherwise the server's getMessage() text is shown and the form stays
                        // open for another try.
                        if (commonBean.isResult()) {
                            ToastUtils.show(CooperationActivity.this,"提交成功");
                            finish();
                        } else {
                            ToastUtils.show(CooperationActivity.this,commonBean.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path closes CustomProcessDialog before showing the failure toast; the
                // success path does not touch the dialog.
                CustomProcessDialog.dismiss();
                ToastUtils.show(CooperationActivity.this,"请求数据失败!");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The identity values are read from BeinLocalUserDataModel when the request is
                // sent, not when the button is pressed.
                Map<String, String> map = new HashMap<String, String>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("businessName", shopName);
                map.put("name", name);
                map.put("phone", phone);
                map.put("address", address);
                return map;
            }
        };
        // The request is handed to BaseActivity.addRequest; the outcome arrives later on one of
        // the two listeners above.
        addRequest(jsonObjectRequest);
    }


    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
