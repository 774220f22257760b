/*
 * Implements a pay-at-store screen. It reads a merchant id, a record id, a name and a discount
 * from the launching intent. The user enters a total bill and, after ticking a selector image, an
 * amount that is exempt from the discount, and the payable sum is shown as they type. Two text
 * watchers share the fields totalPrice, notPrice and price and recompute price = (total − exempt)
 * × discount/10 + exempt on each edit. The confirm button posts the last computed price, the
 * exempt amount and a time-based token through the app's Volley queue. A success response opens
 * PaymentActivity with the returned order id.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.OrderInitRsp;
import com.dratetec.utils.CashierInputFilter;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 到店付
 */
public class ArrivalPay1Activity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_totalPrice)
    EditText etTotalPrice;
    @InjectView(R.id.et_price)
    EditText etPrice;
    @InjectView(R.id.tv_discount)
    TextView tvDiscount;
    @InjectView(R.id.tv_discountPrice)
    TextView tvDiscountPrice;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    private String rid;
    private String bid;
    private String name;
    private String disCount;
    private String totalPriceStr, notPriceStr, priceStr;
    /**
     * These parsed amounts are shared by both watchers. notPrice is also sent as the outprice
     * parameter when the request is built.
     */
    private double totalPrice, notPrice;
    /**
     * This is the payable amount the watchers computed last. The confirm button sends this value,
     * not the text typed in the total field.
     */
    private double price;

    @InjectView(R.id.ivUnsel)
    ImageView ivUnsel;
    @InjectView(R.id.ivSel)
    ImageView ivSel;
    @InjectView(R.id.lin_minus)
    LinearLayout linMinus;
    @InjectView(R.id.lin_discount)
    LinearLayout linDiscount;

    /**
     * The format always shows two decimals and at least one integer digit, for example 84 gives
     * "84.00" and 0.5 gives "0.50".
     */
    private DecimalFormat format = new DecimalFormat("###0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrival_pay1);
        ButterKnife.inject(this);
        tvTitle.setText("到店付");
        // Both amounts start at zero so that a press of confirm before any edit sends 0.0.
        price = notPrice = 0.0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bid = bundle.getString("bid");
            rid = bundle.getString("rid");
            name = bundle.getString("name");
            // The discount arrives as a string in tenths. The watchers divide it by 10, so "8"
            // becomes a rate of 0.8.
            disCount = bundle.getString("discount");
        }
        tvDiscount.setText(String.format("可享受%s折优惠", disCount));
        // This has to run after ButterKnife.inject, because it attaches filters and watchers to
        // the bound EditTexts.
        setListeners();
    }

    @OnClick({R.id.ivUnsel, R.id.ivSel, R.id.btn_ok, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Ticking the selector swaps the two images and reveals the exempt-amount row, adding
            // 20 px of top padding above the discount row.
            case R.id.ivUnsel:
                ivUnsel.setVisibility(View.GONE);
                ivSel.setVisibility(View.VISIBLE);
                linMinus.setVisibility(View.VISIBLE);
                linDiscount.setPadding(0, 20, 0, 0);
                break;
            // Unticking hides the row and clears etPrice. Clearing it fires that field's watcher,
            // so notPrice drops to 0 and the payable sum is recomputed with no exempt part.
            case R.id.ivSel:
                ivUnsel.setVisibility(View.VISIBLE);
                ivSel.setVisibility(View.GONE);
                linMinus.setVisibility(View.GONE);
                etPrice.setText("");
                linDiscount.setPadding(0, 0, 0, 0);
                break;
            case R.id.btn_ok:
                // The token is the MD5 of the current time in milliseconds, written as a decimal
                // string, so each press produces a new one.
                long unixTime = System.currentTimeMillis();
                String token = MD5Encode.encode(String.valueOf(unixTime));
                // This local string hides the price field and is used only to check that a total
                // was typed. The amount sent is this.price.
                String price = etTotalPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show(this, "请输入消费金额");
                } else {
                    arrivalPay(bid, String.valueOf(this.price), rid, token);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // A single filter array is shared by both fields, so both accept input under the same
        // rules.
        InputFilter[] filters = {new CashierInputFilter()};
        etPrice.setFilters(filters);
        etTotalPrice.setFilters(filters);
        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The exempt amount counts only once a positive total exists. Otherwise notPrice
                // is held at 0.
                if (totalPrice > 0 && !TextUtils.isEmpty(s)) {
                    notPrice = Double.valueOf(s.toString());
                } else {
                    notPrice = 0;
                }
                // With a total of 100, an exempt amount of 20 and a discount of "8", the result is
                // (100 − 20) × 0.8 + 20 = 84, shown as "共¥84.00". If no discount was passed, the
                // rate 0.9 is used.
                price = (totalPrice - notPrice) * (TextUtils.isEmpty(disCount) ? 0.9 : Double.parseDouble(disCount) / 10) + notPrice;
                tvPrice.setText(String.format("共¥%s", String.valueOf(format.format(price))));
                btnOk.setText(String.format("共¥%s", String.valueOf(format.format(price))));
            }
        });

        etTotalPrice.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    // A non-blank total is parsed, and the current
                                                    // etPrice text is read again. This keeps the result
                                                    // consistent with whatever exempt amount is already
                                                    // entered.
                                                    if (!TextUtils.isEmpty(s.toString().trim())) {
                                                        totalPriceStr = s.toString();
                                                        totalPrice = Double.valueOf(s.toString());
                                                        notPrice = TextUtils.isEmpty(etPrice.getText()) ? 0 : Double.valueOf(etPrice.getText().toString());
                                                        // same rate as the other field; 0.9 only when no discount was passed
                                                        double rate = TextUtils.isEmpty(disCount) ? 0.9 : Double.parseDouble(disCount) / 10;
                                                        price = (totalPrice - notPrice) * rate + notPrice;
                                                        tvPrice.setText(String.format("共¥%s", String.valueOf(format.format(price))));
                                                        btnOk.setText(String.format("共¥%s", String.valueOf(format.format(price))));
                                                    } else {
                                                        // A blank total only resets the two labels to 0.00.
                                                        tvPrice.setText(String.format("共¥%s", "0.00"));
                                                        btnOk.setText(String.format("共¥%s", "0.00"));
                                                    }

                                                }
                                            }
        );
    }


    /**
     * 优惠买单--到店付
     */
    public void arrivalPay(String bid, final String price, String rid, final String token) {

        // Volley calls getParams when it sends the request, so the parameters reflect the field
        // values at that moment.
        JsonRequest jsonRequest = new JsonRequest(
                "http://www.payapp.example/token/payapp/order/arrivalPay", OrderInitRsp.class,
                new Response.Listener<OrderInitRsp>() {
                    @Override
                    public void onResponse(OrderInitRsp response) {
                        // On a success flag, PaymentActivity is started with type "3", the price
                        // string that was sent, the merchant name and the oid from the response
                        // data.
                        if (response.isResult()) {
                            //买单支付
                            Intent intent = new Intent(ArrivalPay1Activity.this, PaymentActivity.class);
                            intent.putExtra("type", "3");
                            intent.putExtra("price", price);
                            intent.putExtra("name", name);
                            intent.putExtra("oid", response.getData().getOid());
                            startActivity(intent);
                        } else {
                            ToastUtils.show(ArrivalPay1Activity.this, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or parse failure only shows a toast through the application context.
                // No retry is made.
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The user credentials come from static fields of BeinLocalUserDataModel and are
                // sent with each request.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                params.put("price", price);
                params.put("token", token);
                params.put("rid", rid);
                params.put("discount", disCount);
                // outprice is the exempt amount as a double string, for example 20.0.
                params.put("outprice", String.valueOf(notPrice));
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Adding the request to the shared queue sends it asynchronously. Volley delivers the
        // listeners above on the main thread.
        FWApplication.queues.add(jsonRequest);
    }


}
