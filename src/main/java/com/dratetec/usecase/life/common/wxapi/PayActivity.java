/*
 * Starts a WeChat payment for one order. A tap on the order view asks the server to sign the order
 * with the user's name and token. On success it opens WXPayEntryActivity for a result, and a
 * RESULT_OK from there is passed back to this screen's caller.
 */
package com.dratetec.usecase.life.common.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.wxapi.WXPayEntryActivity;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.alipay.PayDemoActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.WeChatResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order (extras orderid, shopName, price) with WeChat: the server signs the order and
 * WXPayEntryActivity takes the payment. The screen returns RESULT_OK once that one does.
 */
public class PayActivity extends BaseActivity {
    /**
     * Request code that onActivityResult uses to recognise the answer from WXPayEntryActivity.
     */
    private static final int REQUEST_WECHAT_PAY = 2308;
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Stays null when the intent has no extras. That null is then sent as the oid.
        orderid = bundle == null ? null : bundle.getString("orderid");
        setContentView(PayDemoActivity.orderView(this, "微信支付", bundle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signForWeChat();
            }
        }));
    }

    private void signForWeChat() {
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/signForWechat", WeChatResponse.class, new Response.Listener<WeChatResponse>() {
            @Override
            public void onResponse(WeChatResponse response) {
                // When result is set, the signed data from the server and the order id go to
                // WXPayEntryActivity. Otherwise the server's message is shown as a toast.
                if (response.isResult()) {
                    Intent intentPay = new Intent(PayActivity.this, WXPayEntryActivity.class);
                    intentPay.putExtra("response", response.getData());
                    intentPay.putExtra("oid", orderid);
                    startActivityForResult(intentPay, REQUEST_WECHAT_PAY);
                } else {
                    ToastUtils.show(PayActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(PayActivity.this, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("oid", orderid);
                return params;
            }
        };
        // The request is added to the app-wide Volley queue. Both callbacks then run on the main
        // thread, where starting an activity and showing a toast are allowed.
        FWApplication.queues.add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancelled payment, leaves this screen open so the user can
        // tap again.
        if (requestCode == REQUEST_WECHAT_PAY && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
