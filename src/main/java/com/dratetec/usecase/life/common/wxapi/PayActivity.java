package com.dratetec.usecase.life.common.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.wxapi.WXPayEntryActivity;
import com.dratetec.usecase.life.BaseActivity;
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
    private static final int REQUEST_WECHAT_PAY = 2308;
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        orderid = bundle == null ? null : bundle.getString("orderid");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView info = new TextView(this);
        info.setText("微信支付\n" + (bundle == null ? "" : bundle.getString("shopName", ""))
                + "\n金额：" + (bundle == null ? "" : bundle.getString("price", "")));
        root.addView(info);
        Button pay = new Button(this);
        pay.setText("确认支付");
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signForWeChat();
            }
        });
        root.addView(pay);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);
        setContentView(root);
    }

    private void signForWeChat() {
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/signForWechat", WeChatResponse.class, new Response.Listener<WeChatResponse>() {
            @Override
            public void onResponse(WeChatResponse response) {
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
        FWApplication.queues.add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WECHAT_PAY && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
