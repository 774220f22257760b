/*
 * Shows one order's details: it reads the recognise code and order id from the launching intent,
 * posts the user's credentials and that id to the OrderInfo endpoint, and fills four labels with
 * the expiry date, order number, order time and paid amount. The recognise code is also drawn as a
 * QR code. onCreate reads the extras before initViews and getDatas because both use them.
 */
package com.dratetec.bein.city;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.WriterException;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.OrderInfoResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.zxing.MatrixToImageWriter;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 核对订单
 */
public class InfoOrderActivity extends BaseActivity {
    /**
     * 到期时间
     */
    private TextView tv_name;
    /**
     * 订单号
     */
    private TextView tv_title;
    /**
     * 订单时间
     */
    private TextView tv_orderId;
    /**
     * 支付金额
     */
    private TextView tv_orderTime;
    /**
     * 识别码
     */
    private TextView tv_recognise;
    /**
     * 二维码
     */
    private ImageView iv_qrcode;

    private String name, title;
    private String orderId;
    private String orderTime;
    private String recognise, oid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_order);

        // With no extras, recognise and oid stay null; the label then reads "识别码：null" and the
        // request sends a null oid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recognise = bundle.getString("recognise");
            oid = bundle.getString("oid");
        }
        initViews();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_orderId = (TextView) findViewById(R.id.tv_oid);
        tv_orderTime = (TextView) findViewById(R.id.tv_time);
        tv_recognise = (TextView) findViewById(R.id.tv_recognise);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);


        // Set once here from the intent value and not changed by the response.
        tv_recognise.setText(String.format("识别码：%s", recognise));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();

        // The form fields come from getParams below. JsonRequest is given OrderInfoResponse.class
        // to map the reply onto.
        JsonRequest request = new JsonRequest("http://www.bein-server.example:8080/OrderInfo", OrderInfoResponse.class, new Response.Listener<OrderInfoResponse>() {

            @Override
            public void onResponse(OrderInfoResponse response) {
                // A null response leaves the labels empty, but the QR code is still drawn below.
                if (response != null) {

                    String dateline = response.getDateline();
                    // dateline is a Unix-time string that is formatted as a date only.
                    // Long.valueOf throws NumberFormatException if it is null or not numeric.
                    String dateline1 = UserUtils.unixToTime(Long.valueOf(dateline), "yyyy-MM-dd");

                    String orderid = response.getOrderid();

                    String ordertime = response.getOrdertime();
                    // The order time keeps the clock time, unlike the expiry date above.
                    String oredertime1 = UserUtils.unixToTime(Long.valueOf(ordertime), "yyyy-MM-dd HH:mm:ss");

                    String paymoney = response.getPaymoney();

                    // The field comments give each label's role. Which label gets which value
                    // follows those roles, not the view names.
                    tv_name.setText(String.format("到期时间：  %s", dateline1));
                    tv_title.setText(String.format("订单号：      %s", orderid));
                    tv_orderId.setText(String.format("订单时间：  %s", oredertime1));
                    tv_orderTime.setText(String.format("支付金额：  %s", paymoney));
                }

                try {
                    // The QR content is the recognise code from the intent, not a field of the
                    // response.
                    iv_qrcode.setImageBitmap(MatrixToImageWriter.Create2DCode(recognise));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a toast is shown, so the labels and the QR image stay blank.
                ToastUtils.show(InfoOrderActivity.this, "请求数据失败");
            }
        }) {

            @Override
            public int compareTo(Object another) {
                // Every request reports itself equal to any other when they are compared for
                // ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The credentials come from static fields on the application class and must be set
                // before this screen loads.
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("oid", oid);
                return params;
            }
        };

        // Hands the request to the base activity's addRequest.
        addRequest(request);
    }
}
