/*
 * Collects a shop name, contact name, phone and address for a business cooperation request and
 * posts them to the Sbb_Partner endpoint. The OK button's listener trims the four fields and stops
 * at the first empty one with a toast. Only when all four are filled does it call
 * BussinessCooperation, which builds a JsonRequest whose form parameters combine those values with
 * the user name and access token held in BeinApplication. setListeners wires the back button and a
 * button that opens BebuyTwoDimensionCode.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.BussinessCooperationResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CommercialCooperation extends BaseActivity {


    /**
     * Each field is bound by its layout view id in onCreate, and the id is what decides which
     * input it reads: et_shopName reads R.id.et_currentPsw, et_phone reads et_confirmPsw, et_name
     * reads et_newPsw and et_address reads et_protectPsw.
     */
    private EditText et_shopName,et_phone,et_name,et_address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_cooperation);
        et_shopName= (EditText) findViewById(R.id.et_currentPsw);
        et_phone= (EditText) findViewById(R.id.et_confirmPsw);
        et_name= (EditText) findViewById(R.id.et_newPsw);
        et_address= (EditText) findViewById(R.id.et_protectPsw);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shopName=et_shopName.getText().toString().trim();
                String trueName=et_name.getText().toString().trim();
                String phone=et_phone.getText().toString().trim();
                String address=et_address.getText().toString().trim();
               // Checks run in a fixed order: shop name, contact name, phone, address. Only the
               // first empty field gets a toast, so a form with every field empty reports just the
               // missing shop name.
               if(TextUtils.isEmpty(shopName)){
                   ToastUtils.show(CommercialCooperation.this,"请输入商户名称");
               }else if(TextUtils.isEmpty(trueName)){
                   ToastUtils.show(CommercialCooperation.this,"请输入联系人姓名");
                }else if(TextUtils.isEmpty(phone)){
                   ToastUtils.show(CommercialCooperation.this,"请输入联系电话");
                }else if(TextUtils.isEmpty(address)){
                   ToastUtils.show(CommercialCooperation.this,"请输入店铺地址");
               }else{
                   BussinessCooperation(shopName,trueName,phone,address);
               }
            }
        });

        setListeners();
    }

    /**
     * Builds and queues a single request; the response listeners close the progress dialog, so the
     * dialog is only dismissed once a response or error arrives.
     */
    public void BussinessCooperation( final String shopName, final String trueName, final String phone, final String address) {

        JsonRequest request = new JsonRequest("http://www.backend.example:8080/Sbb_Partner",
                BussinessCooperationResponse.class, new Response.Listener<BussinessCooperationResponse>() {
            @Override
            public void onResponse(BussinessCooperationResponse bussinessCooperationResponse) {
                CustomProcessDialog.dismiss();
                // Result "1" shows a success toast and "0" shows a failure toast. Any other value
                // shows nothing, but the screen still closes below.
                if (bussinessCooperationResponse.getResult().equals("1")) {
                    ToastUtils.show(CommercialCooperation.this, "提交成功！");
                }
                if (bussinessCooperationResponse.getResult().equals("0")) {
                    ToastUtils.show(CommercialCooperation.this, "提交失败!");
                }
                // The activity closes after every parsed response, whatever its result. A network
                // or parse error goes to the error listener instead, which leaves the form open so
                // the user can retry.
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(CommercialCooperation.this, "请求数据失败!");
            }
        }) {
            // every request is treated as equal in queue ordering
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The credentials are read from BeinApplication's static fields when the
                // parameters are built, so they reflect the login state at that moment rather than
                // when the screen opened.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("shopName", shopName);
                params.put("name", trueName);
                params.put("phone",phone);
                params.put("address", address);
                return params;
            }
        };
        this.addRequest(request);
    }

    @Override
    public void setListeners() {
        // The base class's listeners are kept; this override only adds the back button and the
        // code screen button.
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.erweima).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent=new Intent(CommercialCooperation.this,BebuyTwoDimensionCode.class);
                startActivity(intent);
            }
        });
    }
}
