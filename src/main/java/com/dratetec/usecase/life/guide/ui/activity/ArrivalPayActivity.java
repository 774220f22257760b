/*
 * Runs an in-store payment screen for one merchant. onCreate reads the "bid" and "imageUrl"
 * extras, binds the views, wires the listeners, then asks the server for the merchant's offer. The
 * offer's formula multiplies the total typed into et_price, giving the payable int amount, and the
 * optional non-discount field adds dNoPrice. The confirm button label always shows their sum. When
 * the user is logged in and that sum is positive, confirm posts an order carrying the three
 * amounts and a token. On success PayActivity opens with request code 2306, and this screen
 * finishes once it returns RESULT_OK.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.Activity;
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

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.ArrivalPayShopCart;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.AddToCartResponse;
import com.dratetec.usecase.life.guide.model.bean.ArrivalPayResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 到店付
 */
public class ArrivalPayActivity extends BaseActivity{
    /**
     * Merchant id taken from the "bid" extra and sent as the "bid" parameter by both requests; it
     * stays null when the extra is absent.
     */
    private String bid;
    private TextView tv_name,//商户名称
                    tv_formula,
                    tv_minusPrice;//优惠金额


    private EditText et_price,//消费总金额
                    et_noPrice;//非活动金额

    private Button btn_ok;//确定支付

    private LinearLayout lin_add;
    private RelativeLayout rela_noprice;

    private ImageView iv_add;

    private String title,formual,usage;

    /**
     * dTotalPrice is the parsed et_price text and dDiscount the parsed formual; both are rewritten
     * on every edit of et_price.
     */
    private double dTotalPrice,dDiscount;
    /**
     * Payable part of the total, truncated to int: a total of 99.9 with formual "0.85" gives
     * 84.915, stored as 84.
     */
    private int amount;//有效金额

    /**
     * Stays 0 until the non-discount row is opened and filled; hiding the row resets it through
     * the text watcher.
     */
    private double dNoPrice;//非优惠金额

    private String imageUrl;//图片

    private String totalPrice;//实际消费

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_arrival_pay);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("bid")){
                bid = bundle.getString("bid");
            }
            if(bundle.containsKey("imageUrl")){
                imageUrl = bundle.getString("imageUrl");
            }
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
        lin_add = (LinearLayout) findViewById(R.id.lin_add);
        rela_noprice = (RelativeLayout) findViewById(R.id.rela_noprice);
        iv_add = (ImageView) findViewById(R.id.iv_add);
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
                // A user who is not logged in only gets a dialog whose positive button opens
                // LoginActivity; no order is sent.
                if(!UserUtils.isLogin()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ArrivalPayActivity.this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(ArrivalPayActivity.this,LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }else {
                    // With both fields empty, or with the formula not yet loaded, the sum is 0 and
                    // the tap does nothing.
                    if(amount + dNoPrice > 0){
                        //生成到店付订单
                        long unixTime = System.currentTimeMillis();
                        // The token is the MD5 of the current millisecond time as a decimal
                        // string. Status 0 selects the branch in getArrivalPay that opens the
                        // payment screen.
                        String token = MD5Encode.encode(String.valueOf(unixTime));
                        getArrivalPay(0, token);
                    }
                }
            }
        });

        lin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus icon toggles the non-discount row. Opening it swaps in the minus icon,
                // shows the row and attaches a watcher that keeps dNoPrice and the label in step.
                if(rela_noprice.getVisibility() == View.GONE){
                    iv_add.setImageResource(R.drawable.bein_minus);
                    rela_noprice.setVisibility(View.VISIBLE);
                    et_noPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String noPrice = s.toString();
                            if (!TextUtils.isEmpty(noPrice)) {//非优惠金额
                                // Unparsable text counts as 0. With amount 84 and "10.5" typed
                                // here, the label becomes the prefix plus "¥94.5".
                                dNoPrice = parseAmount(noPrice);
                                btn_ok.setText(String.format("确定支付 ¥%s", String.valueOf(amount + dNoPrice)));
                            } else {
                                dNoPrice = 0;
                                btn_ok.setText(String.format("确定支付 ¥%s", String.valueOf((double) amount)));
                            }
                        }
                    });
                }else {
                    iv_add.setImageResource(R.drawable.bein_arrival_pay_add);
                    rela_noprice.setVisibility(View.GONE);
                    // Clearing the text fires the watcher's empty branch, which resets dNoPrice to
                    // 0 and the label to amount alone.
                    et_noPrice.setText("");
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
                // The discount is applied only once the offer's formula has arrived; before that,
                // any typed total is treated as 0.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(formual)) {
                    totalPrice = s.toString();
                    dTotalPrice = parseAmount(totalPrice);
                    dDiscount = parseAmount(formual);
                    // Example with formual "0.8" and total "100": discount is (int)(100 - 80) =
                    // 20, shown as the reduction, and amount is 80.
                    int discount = (int) (dTotalPrice - (dTotalPrice * dDiscount));
                    amount = (int) (dTotalPrice * dDiscount);
                    tv_minusPrice.setText(String.format("¥%s", String.valueOf(discount)));
                    btn_ok.setText(String.format("确定支付 ¥%s", String.valueOf(amount + dNoPrice)));
                } else {
                    // The raw text is still kept, even when empty, while the amounts fall back to
                    // 0 so the label shows only dNoPrice.
                    totalPrice = s.toString();
                    dTotalPrice = 0;
                    amount = 0;
                    tv_minusPrice.setText(String.format("¥%s", String.valueOf(0)));
                    btn_ok.setText(String.format("确定支付 ¥%s", String.valueOf(dNoPrice)));
                }
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Fetches the offer for bid. Only the first result is read; an empty result or a request
        // error closes the screen.
        JsonRequest request = new JsonRequest("http://www.store.example/rest/app/business/arrivalPayment", ArrivalPayResponse.class, new Response.Listener<ArrivalPayResponse>() {
            @Override
            public void onResponse(ArrivalPayResponse response) {
                if(response.getResults() != null && response.getResults().size() != 0){
                    //数据请求到
                    title = UserUtils.base64Decode(response.getResults().get(0).getTitle());
                    formual = response.getResults().get(0).getFormula();
                    usage = UserUtils.base64Decode(response.getResults().get(0).getUsage());
                    if(!TextUtils.isEmpty(title)){
                        tv_name.setText(title);
                    }

                    if(!TextUtils.isEmpty(usage)){
                    }
                    if(!TextUtils.isEmpty(formual)){
                        // The formula is inserted unchanged into the label template.
                        tv_formula.setText(String.format("门市价%s折", formual));
                    }
                }else {
                    ToastUtils.show(ArrivalPayActivity.this,"请求到的到店付数据为空,请返回上级页面重新进入");
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error a CustomProcessDialog is dismissed, the user gets the same
                // toast as for empty data, and the screen closes.
                CustomProcessDialog.dismiss();
                ToastUtils.show(ArrivalPayActivity.this, "请求到的到店付数据为空,请返回上级页面重新进入");
                finish();
            }
        }) {
            // Every request compares as equal to any other.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("bid",bid);
                return params;
            }
        };
        addRequest(request);
    }


    /**
     * Posts the order for the current amounts. Only status 0 leads on to PayActivity; any other
     * status just sends the request and ignores a successful reply.
     */
    public void getArrivalPay(final int status,String token){
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.store.example/token/app/order/arrivalPay", AddToCartResponse.class, new Response.Listener<AddToCartResponse>() {
            @Override
            public void onResponse(AddToCartResponse response) {
                if(response.getResults() != null&& response.getResults().size() != 0){
                    //订单生成  -- 直接支付
                    if(status==0){
                        // The returned order id is stored in the ArrivalPayShopCart singleton and
                        // read back from there for the payment extras.
                        ArrivalPayShopCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                        Intent intent = new Intent(ArrivalPayActivity.this, PayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderid", ArrivalPayShopCart.getInstance().getOrderId());
                        bundle.putString("type", "2");
                        // The amount passed on is the same sum shown on the confirm button.
                        bundle.putString("amount", String.valueOf(amount + dNoPrice));
                        bundle.putString("shopName", response.getResults().get(0).getTitle());
                        bundle.putString("imageUrl", imageUrl);
                        intent.putExtras(bundle);
                        // 2306 is matched in onActivityResult to close this screen after payment.
                        startActivityForResult(intent, 2306);
                    }
                }else {
                    ToastUtils.show(ArrivalPayActivity.this,"生成到店付订单失败");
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
                Map<String, String> params = new HashMap<>();
                params.put("bid",bid);
                params.put("status",String.valueOf(status));
                // amount1 is the parsed total (0 if the formula never loaded), amount2 the
                // non-discount sum and amount3 the truncated payable amount.
                params.put("amount1",String.valueOf(dTotalPrice));//实际消费
                params.put("amount2",String.valueOf(dNoPrice));//非优惠金额
                params.put("amount3",String.valueOf(amount));//有效金额
                // Credentials come from the static fields of BeinLocalUserDataModel at the moment
                // the request builds its parameters.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("token",token);
                return params;
            }
        };
        addRequest(request);
    }


    /**
     * Turns user or server text into a double and returns 0 instead of throwing. Empty input
     * returns 0, as does text Double.valueOf rejects, such as "." or "1.2.3".
     */
    private double parseAmount(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the payment screen closes this one; cancelling returns
        // here with the entered amounts intact.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 2306){
                finish();//支付结果
            }
        }
    }
}
