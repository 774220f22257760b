/*
 * Pays one order through Alipay in three steps chained by callbacks. A tap on the pay button runs
 * signForAli, which queues a request on the shared Volley queue with the user's name, access token
 * and the order id from the extras. When the server reports success, its data text goes to alipay,
 * which runs the blocking PayTask on a new thread. The raw answer comes back to the main thread as
 * a SDK_PAY_FLAG message, where PayResult reads the status; the screen then either finishes or
 * stays open after a toast.
 */
package com.dratetec.usecase.life.common.alipay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.LoginResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order (extras orderid, shopName, price) with Alipay: the server signs the order, Alipay
 * takes the payment, and the screen returns RESULT_OK once Alipay answers 9000 (paid).
 */
public class PayDemoActivity extends BaseActivity {
    /**
     * The paying thread stamps its message with this, so handleMessage can tell the pay answer
     * from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read once in onCreate and sent as oid by signForAli; it is null when the screen was started
     * without extras.
     */
    private String orderid;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((String) msg.obj);
                // TextUtils.equals accepts null, so an answer with no resultStatus part, or a null
                // raw answer, counts as a failure instead of throwing.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtils.show(PayDemoActivity.this, "支付成功");
                    // The caller sees RESULT_OK only on this branch; a failed payment leaves the
                    // screen open so the user can try again or go back.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(PayDemoActivity.this, "支付失败");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The bundle may be null; orderView takes the same null bundle and then shows an empty
        // shop name and price.
        orderid = bundle == null ? null : bundle.getString("orderid");
        setContentView(orderView(this, "支付宝支付", bundle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signForAli();
            }
        }));
    }

    /**
     * The order that a pay screen shows (shop and amount from its extras), with a pay button that
     * runs onPay and a back button. Both pay screens show this.
     */
    public static View orderView(final android.app.Activity activity, String method, Bundle bundle,
                                 View.OnClickListener onPay) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; on a density 2.0 screen this gives 32 px, and the cast drops
        // any fraction.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView info = new TextView(activity);
        info.setText(method + "\n" + (bundle == null ? "" : bundle.getString("shopName", ""))
                + "\n金额：" + (bundle == null ? "" : bundle.getString("price", "")));
        root.addView(info);
        Button pay = new Button(activity);
        pay.setText("确认支付");
        pay.setOnClickListener(onPay);
        root.addView(pay);
        Button back = new Button(activity);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        root.addView(back);
        return root;
    }

    /** The server signs the order for Alipay; the signed order is then paid. */
    private void signForAli() {
        // The answer is parsed as LoginResponse because its data is one text value, the signed
        // order string that is handed to Alipay.
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/signForAli", LoginResponse.class, new Response.Listener<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                // On success the signed string goes straight to the Alipay step; on failure the
                // server's own message is shown and nothing else happens.
                if (response.isResult()) {
                    alipay(response.getData());
                } else {
                    ToastUtils.show(PayDemoActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(PayDemoActivity.this, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it sends the request, so the user fields are
                // whatever BeinLocalUserDataModel holds at that moment.
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("oid", orderid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * PayTask.pay blocks until Alipay's own screen returns, so it runs on a new thread rather than
     * on the main thread.
     */
    private void alipay(final String payinfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(PayDemoActivity.this).pay(payinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
