/*
 * Shows one order's details and a QR code of its recognition code. onCreate reads "recognise" and
 * "oid" from the launching intent, initViews shows the recognition code at once, and getDatas
 * posts the user's name, access token and oid. The response handler turns the returned unix
 * timestamps into dates, fills the four text views, then draws recognise as a QR bitmap.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.OrderInfoResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class InfoOrderActivity extends BaseActivity {


    private ImageView iv_qrcode;
    private TextView tv_name, tv_title, tv_orderId, tv_orderTime, tv_recognise;
    /**
     * Comes only from the intent; it feeds both the label and the QR code, and is never taken from
     * the server response.
     */
    private String recognise;
    /**
     * Sent as the "oid" parameter to choose which order the server returns.
     */
    private String oid;
    private String title;
    private String orderId;
    private String orderTime;
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_info_order);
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
        // If no "recognise" extra was passed, the label shows the text "null", since %s formats a
        // null as that word.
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
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/order/OrderInfo", OrderInfoResponse.class, new Response.Listener<OrderInfoResponse>() {
            @Override
            public void onResponse(OrderInfoResponse response) {
                if (response != null) {
                    String dateline = response.getDateline();
                    // Long.valueOf throws NumberFormatException on a null or non-numeric dateline,
                    // which stops the handler before any text or QR code is set.
                    String tim = UserUtils.unixToTime(Long.valueOf(dateline), "yyyy-MM-dd");
                    String orderid = response.getOrderid();
                    String ordertime = response.getOrdertime();
                    String tim1 = UserUtils.unixToTime(Long.valueOf(ordertime), "yyyy-MM-dd HH:mm:ss");
                    String paymoney = response.getPaymoney();
                    // The views are filled by position, not by their names: tv_name gets the
                    // expiry date, tv_title the order number, tv_orderId the order time and
                    // tv_orderTime the amount paid.
                    tv_name.setText(String.format("到期时间：  %s", tim));
                    tv_title.setText(String.format("订单号：      %s", orderid));
                    tv_orderId.setText(String.format("订单时间：  %s", tim1));
                    tv_orderTime.setText(String.format("支付金额：  %s", paymoney));
                }
                // Runs even when the response is null, because the code depends only on recognise;
                // if encoding fails, the error is printed and the image stays empty.
                try {
                    Bitmap bitmap = MatrixToImageWriter.Create2DCode(recognise);
                    iv_qrcode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only a message is shown; the recognition label set in initViews
                // stays, but no QR code is drawn.
                ToastUtils.show(InfoOrderActivity.this, "请求数据失败");
            }
        }) {
            // Reports this request as equal to any other when the queue compares them.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // This endpoint takes the camel-case keys userName and accessToken, read from the
                // static user model when the body is built.
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("oid", oid);
                return params;
            }
        };
        // Queued through BaseActivity's addRequest, so the callbacks above fire on the response.
        addRequest(request);
    }
}
