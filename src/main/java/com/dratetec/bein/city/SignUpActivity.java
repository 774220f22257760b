/*
 * Collects a contact name, phone number and head count for joining an activity, and posts them as
 * a sign-up request. onCreate reads tid, price, shopName and imageUrl from the extras. When price
 * parses above zero, the screen first asks the server for a pay order, and the button opens
 * PayActivity with that order id under request code 2306; a RESULT_OK return then triggers submit
 * and so the sign-up post. When price is zero or below, the button calls submit directly.
 */
package com.dratetec.bein.city;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.ActivityApplyResponse;
import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.user.ActivityPayShopCart;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.MD5Encode;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;

public class SignUpActivity extends BaseActivity {
    private EditText et_call, et_phoneNumber, et_personNumber;
    private Button btn_ok;
    /**
     * Trimmed text last read from the three inputs. price starts as the extras value and is
     * replaced by the server's minprice once the pay order arrives.
     */
    private String call, phoneNumber, count, price;
    private String tid, shopName, imageUrl;
    /**
     * Stays null until the pay-order response stores the first result's order id. The paid button
     * refuses to go on while it is empty.
     */
    private String orderId;
    private TextView tv_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        initViews();
        Bundle b = getIntent().getExtras();
        // With no extras, or with an empty price, the branches below are skipped, so btn_ok gets
        // no click handler and only the back button works.
        if (b != null) {
            tid = b.getString("tid");
            price = b.getString("price");
            shopName = b.getString("shopName");
            imageUrl = b.getString("imageUrl");
            tv_price.setText(price);
            if (!TextUtils.isEmpty(price)) {
                // price must parse as a double here. For example "0" or "0.00" takes the free
                // branch below, and "12.5" takes the paid branch.
                if (Double.valueOf(price) > 0) {
                    btn_ok.setText("下一步");
                    // The pay order is created up front; "next" waits until its id is in
                    // orderId. The token is the MD5 of the current time in milliseconds, so each
                    // visit sends a new one.
                    getActivityPay(0,MD5Encode.encode(String.valueOf(System
                            .currentTimeMillis())));
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            call = et_call.getText().toString().trim();
                            phoneNumber = et_phoneNumber.getText().toString()
                                    .trim();
                            count = et_personNumber.getText().toString().trim();
                            // Checks run in the order name, phone, count. Only the first empty
                            // field is reported, and nothing is sent.
                            if (TextUtils.isEmpty(call)) {
                                ToastUtils.show(SignUpActivity.this, "请输入称呼");
                            } else if (TextUtils.isEmpty(phoneNumber)) {
                                ToastUtils.show(SignUpActivity.this, "请输入联系电话");
                            } else if (TextUtils.isEmpty(count)) {
                                ToastUtils.show(SignUpActivity.this, "请输入人数");
                            } else {
                                // Login is checked before the order id, so a logged-out user sees
                                // the login prompt even while the order is still pending. The
                                // positive button opens LoginActivity without finishing this
                                // screen.
                                if (!UserUtils.isLogin()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            SignUpActivity.this);
                                    builder.setMessage("请先登录！");
                                    builder.setPositiveButton("登录",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    startActivity(new Intent(
                                                            SignUpActivity.this,
                                                            LoginActivity.class));
                                                }
                                            });
                                    builder.setNegativeButton("取消",
                                            null);
                                    builder.show();
                                } else if (TextUtils.isEmpty(orderId)) {
                                    ToastUtils.show(SignUpActivity.this, "订单生成中，请稍候");
                                } else {
                                    // PayActivity receives price as amount, which by now holds the
                                    // server's minprice, along with the order id and type "3".
                                    Intent mIntent = new Intent(getContext(),
                                            PayActivity.class);
                                    mIntent.putExtra("amount", price);
                                    mIntent.putExtra("tid", tid);
                                    mIntent.putExtra("shopName", shopName);
                                    mIntent.putExtra("imageUrl", imageUrl);
                                    mIntent.putExtra("orderid", orderId);
                                    mIntent.putExtra("type", "3");
                                    // Request code 2306 is the one onActivityResult answers by
                                    // calling submit.
                                    SignUpActivity.this.startActivityForResult(
                                            mIntent,
                                            2306);
                                }
                            }
                        }
                    });
                } else {
                    // Free activities skip payment: the button validates the inputs and posts the
                    // sign-up at once.
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submit();
                        }
                    });
                }
            }
        }
        // Runs whatever the extras held, so the back button always closes the screen.
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        et_call = (EditText) findViewById(R.id.et_call);
        et_phoneNumber = (EditText) findViewById(R.id.et_phoneNumber);
        et_personNumber = (EditText) findViewById(R.id.et_personNumber);
        tv_price = (TextView) this.findViewById(R.id.tv_price);
        btn_ok = (Button) findViewById(R.id.btn_ok);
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

    /**
     * 活动报名
     */
    public void signUp(String aid, String call, String phoneNumber, String count) {
        // Posts the sign-up form. A result of "1" shows success and closes the screen. Any other
        // result only shows a failure toast, and a network error shows a request-failure toast.
        // Both listeners dismiss CustomProcessDialog.
        JsonRequest<ActivityApplyResponse> jsonRequest = new JsonRequest<ActivityApplyResponse>(
                "http://api.example:8080/ActivityApply", ActivityApplyResponse.class,
                new Response.Listener<ActivityApplyResponse>() {
                    @Override
                    public void onResponse(ActivityApplyResponse response) {
                        CustomProcessDialog.dismiss();
                        if (response.getResult().equals("1")) {
                            ToastUtils.show(SignUpActivity.this, "报名成功");
                        SignUpActivity.this.finish();
                        } else {
                            ToastUtils.show(SignUpActivity.this,"报名失败");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(SignUpActivity.this, "请求数据失败");
            }
        }) {

            // Reports every other request as equal in ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Credentials come from the static fields on BeinApplication as they are when the
                // request body is built. aid carries the activity's tid.
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("aid", aid);
                params.put("name", call);
                params.put("phoneNumber", phoneNumber);
                params.put("numbers", count);
                return params;
            }
        };
        addRequest(jsonRequest);
    }

    /**
     * 提交报名信息
     */
    public void submit() {
        // Reads the inputs again because submit is also reached from onActivityResult after
        // payment, not only from a click.
        call = et_call.getText().toString().trim();
        phoneNumber = et_phoneNumber.getText().toString().trim();
        count = et_personNumber.getText().toString().trim();
        if (TextUtils.isEmpty(call)) {
            ToastUtils.show(SignUpActivity.this,
                    "请输入称呼");
        } else if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(SignUpActivity.this,
                    "请输入联系电话");
        } else if (TextUtils.isEmpty(count)) {
            ToastUtils.show(SignUpActivity.this, "请输入人数");
        } else {
            // Same login gate as the paid path. Only a logged-in user reaches signUp, with tid
            // passed as the activity id.
            if (!UserUtils.isLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        SignUpActivity.this);
                builder.setMessage("请先登录！");
                builder.setPositiveButton("登录",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                startActivity(new Intent(
                                        SignUpActivity.this,
                                        LoginActivity.class));
                            }
                        });
                builder.setNegativeButton("取消",
                        null);
                builder.show();
            } else {
                signUp(tid, call,
                        phoneNumber, count);
            }
        }
    }

    /**
     * Requests a pay order for activity tid. The status argument is only looked at in the response
     * handler, where 0 means store the first result's order id and minprice; the posted status
     * field is always "0". A null or empty result list, or any network error, shows a toast and
     * closes the screen, so the user must reopen it to try again.
     */
    public void getActivityPay(final int status,final String token) {
        super.getDatas();
        JsonRequest<AddToCartResponse> jsonRequest = new JsonRequest<AddToCartResponse>(
                "http://api.example:8080/ActivityPay",
                AddToCartResponse.class,
                new Response.Listener<AddToCartResponse>() {

                    @Override
                    public void onResponse(AddToCartResponse response) {

                        if (response.getResults() != null
                                && response.getResults().size() != 0) {
                            if (status == 0) {
                                // The order id is kept both in the ActivityPayShopCart singleton
                                // and in orderId, which the paid button checks.
                                ActivityPayShopCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                                orderId = response.getResults().get(0).getOrderid();
                                // price now holds the server's minprice, overriding the extras
                                // value that was sent as amount1. tv_price still shows the extras
                                // value.
                                price = response.getResults().get(0).getMinprice();
                            }
                        } else {
                            ToastUtils.show(SignUpActivity.this,
                                    "生成活动付订单失败,请返回上个页面重新进入");
                            SignUpActivity.this.finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(SignUpActivity.this,
                        "生成活动付订单失败,请返回上个页面重新进入");
                SignUpActivity.this.finish();
            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("aid", tid);
                params.put("status", "0");
                // amount1 sends the price from the extras, since getParams runs when the request
                // is sent, before any response can replace it.
                params.put("amount1", price);
                params.put("username", BeinApplication.userName);
                params.put("accesstoken", BeinApplication.accessToken);
                // token is the per-call MD5 value passed in from onCreate.
                params.put("token", token);
                return params;
            }
        };
        addRequest(jsonRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return counts. On 2306 the paid sign-up is completed by submit, which
        // validates the inputs again and posts them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2306:
                        submit();
                    break;
                default:
                    break;
            }
        }
    }

}
