/*
 * Lets a user pay a store bill on arrival. It loads the store's name and discount factor, turns
 * the entered bill into a discounted amount plus an optional undiscounted extra, creates an order
 * on the server and hands that order to PayActivity. The bid and imageUrl extras read in onCreate
 * feed both requests and the payment screen. Two text watchers share amount, dDiscount and
 * dNoPrice, and each recomputes the pay button total from the other's latest value. A RESULT_OK
 * from PayActivity under request code 2306 closes this screen.
 */
package com.dratetec.bein.city;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.bean.ArrivalPayResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.user.ArrivalPayShopCart;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.MD5Encode;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;

public class ArrivalPayActivity extends BaseActivity {

    private TextView tv_name;
    private TextView tv_formula;
    private TextView tv_price;
    private TextView tv_minusPrice;
    private Button btn_ok;
    private EditText et_price;
    private EditText et_noPrice;
    private String bid;
    private String title;
    private String formual;
    /**
     * Factor parsed from the server's formula string and multiplied straight into the bill; with
     * "0.8", a bill of 100 costs 80.
     */
    private double dDiscount;
    /**
     * Discounted bill truncated to whole units; it is sent as amount3, and amount + dNoPrice
     * decides whether the pay button starts an order.
     */
    private int amount;
    private String usage;
    private double dTotalPrice;
    /**
     * Extra amount that gets no discount; it is zero whenever its input is hidden, empty or not a
     * number.
     */
    private double dNoPrice;
    private LinearLayout lin_add;
    private RelativeLayout rela_noprice;
    private ImageView iv_add;
    private String imageUrl;
    private String totalPrice;
    /**
     * Kept so the previous watcher can be removed before a new one is attached each time the extra
     * input is shown.
     */
    private TextWatcher noPriceWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrival_pay);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bid = bundle.getString("bid");
            // imageUrl is used only as an extra passed on to PayActivity.
            imageUrl = bundle.getString("imageUrl");
        }

        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_name = (TextView) findViewById(R.id.tv_business_name);
        tv_formula = (TextView) findViewById(R.id.tv_minPrice);
        tv_minusPrice = (TextView) findViewById(R.id.tv_minusPrice);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        et_price = (EditText) findViewById(R.id.et_price);
        et_noPrice = (EditText) findViewById(R.id.et_noPrice);
        lin_add = (LinearLayout)findViewById(R.id.lin_add);
        rela_noprice = (RelativeLayout)findViewById(R.id.rela_noprice);
        iv_add = (ImageView)findViewById(R.id.iv_add);
        btn_ok.setText(String.format("确定支付 ￥%s", 0));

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

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, only the dialog appears and no order is started, so after
                // logging in the user has to press the button again.
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ArrivalPayActivity.this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(ArrivalPayActivity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();

                }else{
                    // Only a positive total starts an order; the token is an MD5 of the current
                    // time in milliseconds, and status 0 is the only value this screen passes.
                    if(amount + dNoPrice > 0.0) {
                        long unixTime = System.currentTimeMillis();
                        String userTime = String.valueOf(unixTime);
                        String token = MD5Encode.encode(userTime);
                        getArrivalPay(0,token);
                    }
                }
            }
        });
        //展开或收起附加金额输入框
        lin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rela_noprice.getVisibility() == View.GONE){
                    iv_add.setImageResource(R.drawable.minus);
                    rela_noprice.setVisibility(View.VISIBLE);
                    // Removing the old watcher first keeps exactly one watcher on et_noPrice
                    // across repeated show and hide toggles.
                    et_noPrice.removeTextChangedListener(noPriceWatcher);
                    et_noPrice.addTextChangedListener(noPriceWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String noPrice = s.toString();
                                if(!TextUtils.isEmpty(noPrice)) {
                                    try {
                                        // Unparsable text such as "." counts as zero rather than
                                        // failing.
                                        dNoPrice = Double.valueOf(noPrice);
                                    } catch (NumberFormatException e) {
                                        dNoPrice = 0;
                                    }
                            } else {
                                dNoPrice = 0;
                            }
                                    // Recomputed from the current amount, so editing either field
                                    // keeps the button total in step with both; amount 80 plus
                                    // extra 5.5 shows 85.
                                    double _amt = amount;
                                    _amt += dNoPrice;
                                    int realPrice = (int) _amt;
                                    btn_ok.setText(String.format("确定支付 ¥%s", String.valueOf(realPrice)));
                        }
                    });
                }else{
                    iv_add.setImageResource(R.drawable.arrival_pay_add);
                    rela_noprice.setVisibility(View.GONE);
                    // The watcher is still attached, so clearing the text fires it once, which
                    // resets dNoPrice and rewrites the button to just amount; the next line sets
                    // dNoPrice to zero regardless.
                    et_noPrice.setText("");
                    dNoPrice = 0;

                }
            }
        });

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {

                    totalPrice = s.toString();
                    try {
                        dTotalPrice = Double.valueOf(totalPrice);
                        // formual is null until the getDatas response arrives; Double.valueOf then
                        // throws NullPointerException, which this RuntimeException catch also
                        // covers, so a bill typed early yields a zero amount.
                        dDiscount = Double.valueOf(formual);
                    } catch (RuntimeException e) {
                        dTotalPrice = 0;
                        dDiscount = 0;
                    }
                    // A bill of 100 with factor 0.8 gives a saving of (int)(100-80)=20 and amount
                    // 80; both values are truncated toward zero, so 99.9 at 0.8 gives amount 79
                    // and saving 19.
                    int discount = (int) (dTotalPrice-dTotalPrice * dDiscount);
                    amount = (int) (dTotalPrice * dDiscount);

                    double _amt = amount;
                    _amt += dNoPrice;
                    int realPrice = (int) _amt;
                    tv_minusPrice.setText(String.format("¥%s", String.valueOf(discount)));
                    btn_ok.setText(String.format("确定支付 ¥%s", String.valueOf(realPrice)));
                } else {
                    // An empty bill resets the discounted part but keeps any extra, so the button
                    // shows just (int) dNoPrice.
                    dTotalPrice = 0;
                    amount = 0;
                    tv_minusPrice.setText(String.format("¥%s", "0"));
                    btn_ok.setText(String.format("确定支付 ¥%s", String.valueOf((int) dNoPrice)));
                }
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.api-host.example:8080/ArrivalPayment", ArrivalPayResponse.class,
                new Response.Listener<ArrivalPayResponse>() {
                    @Override
                    public void onResponse(ArrivalPayResponse response) {
                        // Only the first result is used; a missing or empty list is treated like a
                        // failed load.
                        if (response.getResults() != null && response.getResults().size() != 0) {

                            title = response.getResults().get(0).getTitle();
                            formual = response.getResults().get(0).getFormula();
                            usage = response.getResults().get(0).getUsage();

                            if (!TextUtils.isEmpty(title)) {
                                tv_name.setText(title);
                            }
                            if (!TextUtils.isEmpty(usage)) {
                            }
                            if (!TextUtils.isEmpty(formual)) {
                                tv_formula.setText(String.format("门市价%s折", formual));
                            }
                        } else {
                            // The error listener below shows the same message and also finishes,
                            // so this screen does not stay open after an empty or failed load.
                            ToastUtils
                                    .show(ArrivalPayActivity.this, "请求到的到店付数据为空,请返回上级页面重新进入");
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(ArrivalPayActivity.this, "请求到的到店付数据为空,请返回上级页面重新进入");
                finish();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", bid);
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * Creates the order on the server; status is sent as given, and only status 0 leads on to
     * PayActivity, while any other value ends after a successful response.
     */
    public void getArrivalPay(final int status, final String token) {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.api-host.example:8080/ArrivalPay", AddToCartResponse.class,
                new Response.Listener<AddToCartResponse>() {
                    @Override
                    public void onResponse(AddToCartResponse response) {
                        if (response.getResults() != null && response.getResults().size() != 0) {
                            if (status == 0) {
                                // The order id goes into the ArrivalPayShopCart singleton, and the
                                // extra below reads it back from there.
                                ArrivalPayShopCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                                Intent intent = new Intent(ArrivalPayActivity.this, PayActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("orderid", ArrivalPayShopCart.getInstance().getOrderId());
                                bundle.putString("type", "2");
                                // PayActivity gets the untruncated sum, so with amount 80 and
                                // extra 5.5 it receives "85.5" while the button showed 85.
                                bundle.putString("amount", String.valueOf(amount + dNoPrice));
                                bundle.putString("shopName", response.getResults().get(0).getTitle());
                                bundle.putString("imageUrl", imageUrl);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 2306);
                            }
                        } else {
                            ToastUtils.show(ArrivalPayActivity.this, "生成到店付订单失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(ArrivalPayActivity.this, "生成到店付订单失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", bid);
                params.put("status", String.valueOf(status));
                params.put("amount1", String.valueOf(dTotalPrice));
                params.put("amount2", String.valueOf(dNoPrice));
                params.put("amount3", String.valueOf(amount));
                params.put("username", BeinApplication.userName);
                params.put("accesstoken", BeinApplication.accessToken);
                params.put("token", token);
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2306 matches the request code used to launch PayActivity; only RESULT_OK closes this
        // screen, while any other result leaves the form open.
        if (resultCode == RESULT_OK && requestCode == 2306) {
            finish();
        }
    }
}
