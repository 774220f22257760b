/*
 * Sign-up form for an activity, taking the activity id, price, product name and image from intent
 * extras. When the price parses to more than zero, a payment order is requested at once and the
 * button becomes a "next" step that validates the form, requires a login and an order id, then
 * opens PayActivity. A successful payment result comes back in onActivityResult and triggers
 * submit, which validates again and posts the sign-up. A zero or negative price skips payment and
 * the button calls submit directly. With no extras or an empty price, the OK button gets no
 * listener at all.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.guide.model.bean.AddToCartResponse;
import com.dratetec.usecase.life.common.user.ActivityPayShopCart;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.ActivityApplyResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class SignUpActivity extends BaseActivity {

    /**
     * Form inputs; each is read, trimmed and checked for emptiness on every button press.
     */
    private EditText et_call, et_phoneNumber, et_personNumber;
    private TextView tv_price;
    private Button btn_ok;
    private String tid;
    /**
     * Latest trimmed form values, overwritten on each validation pass and later passed to signUp.
     */
    private String call, phoneNumber, count;
    private String price;// 报名费
    private String shopName;// 产品名
    private String imageUrl;
    /**
     * Set only by a successful payment-order response; while null the paid flow refuses to
     * continue to payment.
     */
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_sign_up);
        // initViews must run before the extras are read, because tv_price and btn_ok are used
        // right below.
        initViews();

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            tid = bundle.getString("tid");
            price = bundle.getString("price");
            shopName = bundle.getString("shopName");
            imageUrl = bundle.getString("imageUrl");

            tv_price.setText(price);
            if(!TextUtils.isEmpty(price)){
                // Parses the price text as a double, e.g. "15.00" gives 15.0 and takes the paid
                // path, while "0" takes the free path.
                if(Double.valueOf(price) > 0){
                    btn_ok.setText("下一步");
                    long unixTime = System.currentTimeMillis();
                    // The token is the MD5 of the current time in milliseconds, sent with the
                    // order request.
                    String token = MD5Encode.encode(String.valueOf(unixTime));
                    // The order is requested before the button is wired, so it is often ready by
                    // the time the user taps; a tap that comes first gets a wait message.
                    getActivityPay(0, token);
                    btn_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            call = et_call.getText().toString().trim();
                            phoneNumber = et_phoneNumber.getText().toString().trim();
                            count = et_personNumber.getText().toString().trim();
                            if (TextUtils.isEmpty(call)) {
                                ToastUtils.show(SignUpActivity.this, "请输入称呼");
                                return;
                            }
                            if (TextUtils.isEmpty(phoneNumber)) {
                                ToastUtils.show(SignUpActivity.this, "请输入联系电话");
                                return;
                            }
                            if (TextUtils.isEmpty(count)) {
                                ToastUtils.show(SignUpActivity.this, "请输入人数");
                                return;
                            }
                            // The form is checked before the login state, so a logged-out user
                            // sees the login prompt only after filling all three fields.
                            if (!UserUtils.isLogin()) {//判断用户是否登录
                                AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
                                builder.setMessage("请先登录！");
                                builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                                    }
                                });
                                builder.setNegativeButton("取消", null);
                                builder.show();
                            } else if (TextUtils.isEmpty(orderId)) {
                                ToastUtils.show(SignUpActivity.this, "订单生成中，请稍候");
                            } else {
                                // Opens payment with the order id and current price (which the
                                // order response may have replaced); request code 2306 is matched
                                // in onActivityResult.
                                Intent intent = new Intent(getContext(), PayActivity.class);
                                intent.putExtra("amount", price);
                                intent.putExtra("tid", tid);
                                intent.putExtra("shopName", shopName);
                                intent.putExtra("imageUrl", imageUrl);
                                intent.putExtra("orderid", orderId);
                                intent.putExtra("type", "3");
                                startActivityForResult(intent, 2306);

                            }
                        }
                    });
                }else{
                    // Free path: no payment order is created and the button goes straight to
                    // validation and sign-up.
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submit();
                        }
                    });
                }

            }


        }



        setListeners();

    }

    @Override
    public void initViews() {
        super.initViews();
        et_call = (EditText) findViewById(R.id.et_call);
        et_phoneNumber = (EditText) findViewById(R.id.et_phoneNumber);
        et_personNumber = (EditText) findViewById(R.id.et_personNumber);
        tv_price = (TextView) findViewById(R.id.tv_price);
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
     * @param call        称呼
     * @param phoneNumber 电话
     */
    public void signUp(final String aid, final String call, final String phoneNumber, final String count) {
        JsonRequest<ActivityApplyResponse> request = new JsonRequest<ActivityApplyResponse>(
                "http://www.app.example/ActivityApply",
                ActivityApplyResponse.class,
                new Response.Listener<ActivityApplyResponse>() {

                    @Override
                    public void onResponse(ActivityApplyResponse response) {
                        // Dismisses the shared progress dialog on both success and failure paths
                        // so it never outlives the request.
                        CustomProcessDialog.dismiss();
                        if (response.getResult().equals("1")) {//报名成功
                            ToastUtils.show(SignUpActivity.this, "报名成功");
                            finish();
                        } else {
                            ToastUtils.show(SignUpActivity.this, "报名失败");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(SignUpActivity.this, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("aid", aid);
                params.put("name", call);
                params.put("phoneNumber", phoneNumber);
                params.put("numbers", count);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }

    /**
     * Validates name, phone and head count in that order, stopping at the first empty one with its
     * own toast, then asks for login or sends the sign-up. Runs both from the free-path button and
     * after a successful payment.
     */
    public void submit() {
        // validate
        call = et_call.getText().toString().trim();
        if (TextUtils.isEmpty(call)) {
            ToastUtils.show(this, "请输入称呼");
            return;
        }

        phoneNumber = et_phoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, "请输入联系电话");
            return;
        }


        count = et_personNumber.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            ToastUtils.show(this, "请输入人数");
            return;
        }
        // Login is checked last; the positive button only opens LoginActivity and does not resume
        // the sign-up afterwards.
        if (!UserUtils.isLogin()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("请先登录！");
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            signUp(tid, call, phoneNumber, count);
        }
    }

    /**
     * 获取 活动 付款信息
     */
    public void getActivityPay(final int status, final String token) {
        super.getDatas();
        JsonRequest<AddToCartResponse> request = new JsonRequest<AddToCartResponse>("http://www.app.example/ActivityPay",
                AddToCartResponse.class,
                new Response.Listener<AddToCartResponse>() {

                    @Override
                    public void onResponse(AddToCartResponse response) {
                        if (response.getResults() != null
                                && response.getResults().size() != 0) {

                            if (status == 0) {
                                // Takes the first result: its order id is stored both in the
                                // shared cart singleton and in orderId, and its min price replaces
                                // price for the later payment screen.
                                ActivityPayShopCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                                orderId = response.getResults().get(0).getOrderid();
                                price = response.getResults().get(0).getMinprice();
                            }

                        } else {// 请求数据为空
                            // An empty result closes the screen, since the paid flow cannot go on
                            // without an order id.
                            ToastUtils.show(SignUpActivity.this, "生成活动付款订单失败,请返回上个页面重新进入");
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(SignUpActivity.this, "生成活动付款订单失败,请返回上个页面重新进入");
                finish();
            }
        }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("aid", tid);
                params.put("status", "0");
                // Sends price as it is when the request is built, which at this point is the price
                // extra from the intent.
                params.put("amount1", price);
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("token", token);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment screen (request 2306) continues to sign-up;
        // cancelling leaves the form open.
        if (resultCode == RESULT_OK && requestCode == 2306) {
            submit();
        }
    }


}
