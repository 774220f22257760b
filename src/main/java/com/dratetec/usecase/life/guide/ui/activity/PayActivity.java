/*
 * Collects an order's payment details from the launching intent, lets the user pick WeChat or
 * Alipay, and hands the order to the matching payment screen. onCreate reads the extras only after
 * initViews and setListeners have wired the views. The tag on lin_wechat ("1" for WeChat, "2" for
 * Alipay) holds the current choice, and the OK button reads it. Each payment screen is started for
 * a result, and onActivityResult passes a success back to this screen's caller by setting
 * RESULT_OK and finishing. orderPayment posts the order id with the stored user credentials to the
 * server and finishes the same way on a "1" result.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.alipay.PayDemoActivity;
import com.dratetec.usecase.life.common.user.ShoppingCart;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.OrderPaymentResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {
    private ImageView iv_wechat;
    private ImageView iv_alipay;
    private ImageView iv_imageUrl;
    private TextView tv_price;
    private TextView tv_name;
    private LinearLayout lin_wechat;
    private LinearLayout lin_alipay;
    /**
     * Keeps the passed order id, except that for type "1" onCreate replaces it with the first cart
     * item's order id when the cart is not empty.
     */
    private String orderid="";
    private String amount;
    /**
     * Order kind sent on to both payment screens. "1" takes its price from ShoppingCart, "3" adds
     * tid, and "4" adds bid, gid, boxid and periodid. It stays "1" when the intent has no extras.
     */
    private String type="1";
    private String price;
    private String shopName;
    /**
     * Stays "0" unless type is "3", and is forwarded to the payment screen either way.
     */
    private String tid="0";
    private String periodid;
    private String boxid;
    private String gid;
    private String bid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_pay);
        initViews();
        setListeners();
        // Without extras, the defaults keep type "1" and the cart total that initViews already
        // showed.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            orderid=bundle.getString("orderid");
            type=bundle.getString("type");
            amount=bundle.getString("amount");
            // price is the value handed to the payment screens; for type "1" the OK handler sends
            // the current cart total in its place.
            price=amount;
            shopName=bundle.getString("shopName");
            String imageUrl=bundle.getString("imageUrl");
            tv_name.setText(shopName);
            // Replaces the cart total that initViews put in tv_price with the passed amount.
            tv_price.setText(String.format("¥%s",String.valueOf(amount)));
            Glide.with(this).load(imageUrl).into(iv_imageUrl);
            if(type.equals("3")){
                tid=bundle.getString("tid");
            }
            if(type.equals("4")){
                bid=bundle.getString("bid");
                gid=bundle.getString("gid");
                boxid=bundle.getString("boxid");
                periodid=bundle.getString("periodid");
            }
        }
        // Runs after the extras are read, so for type "1" a cart order id overrides any passed
        // orderid. With an empty cart, orderid keeps the extra or the default empty string.
        if(type.equals("1")){
            if(ShoppingCart.getInstance().datasAddToCart.size()>0){
                orderid=ShoppingCart.getInstance().datasAddToCart.get(0).getOrderid();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        lin_wechat= (LinearLayout) findViewById(R.id.lin_wechat);
        lin_alipay = (LinearLayout) findViewById(R.id.lin_alipay);
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_imageUrl = (ImageView) findViewById(R.id.iv_imageUrl);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price= (TextView) findViewById(R.id.tv_price);
        // Shows the cart total first; onCreate overwrites it when extras exist. A calcAmount of 30
        // displays as "￥30.0" because Double.toString always keeps a decimal part.
        tv_price.setText("￥"+Double.toString(ShoppingCart.getInstance().calcAmount()));
        // WeChat is preselected. The OK button checks this tag, not the radio images.
        lin_wechat.setTag("1");
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayActivity.this.finish();
            }
        });
        lin_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_wechat.setTag("1");
                iv_wechat.setImageResource(R.drawable.bein_radiobutton_select);
                iv_alipay.setImageResource(R.drawable.bein_radiobutton_unselect);
            }
        });
        lin_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Alipay row also writes to lin_wechat's tag, because that tag is the single
                // place the selection is stored.
                lin_wechat.setTag("2");
                iv_wechat.setImageResource(R.drawable.bein_radiobutton_unselect);
                iv_alipay.setImageResource(R.drawable.bein_radiobutton_select);
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" opens the WeChat screen with request code 2308; any other tag opens the
                // Alipay screen with 2307. onActivityResult relies on these two codes.
                if (lin_wechat.getTag().equals("1")) {
                    //调用微信的支付
                    Intent intent = new Intent(PayActivity.this,com.dratetec.usecase.life.common.wxapi.PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("price",price);
                    bundle.putString("type",type);
                    bundle.putString("orderid",orderid);
                    bundle.putString("shopName",shopName);
                    bundle.putString("tid",tid);
                    if(type.equals("1")){
                        // Replaces the price put above, so type "1" always pays the live cart
                        // total; a calcAmount of 12.5 sends "12.5".
                        bundle.putString("price",Double.toString(ShoppingCart.getInstance().calcAmount()));
                    }
                    if(type.equals("4")){
                        bundle.putString("bid",bid);
                        bundle.putString("gid",gid);
                        bundle.putString("boxid",boxid);
                        bundle.putString("periodid",periodid);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2308);
                }else{

                    //调用支付宝支付
                    Intent intent = new Intent(PayActivity.this,PayDemoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid",orderid);
                    bundle.putString("type",type);
                    bundle.putString("shopName",shopName);
                    bundle.putString("tid",tid);
                    // Alipay receives the same keys as WeChat, including the type "1" cart-total
                    // override below.
                    bundle.putString("price",price);//执行到支付宝时
                    if(type.equals("1")){
                        bundle.putString("price",Double.toString(ShoppingCart.getInstance().calcAmount()));
                    }
                    if(type.equals("4")){
                        bundle.putString("bid",bid);
                        bundle.putString("gid",gid);
                        bundle.putString("boxid",boxid);
                        bundle.putString("periodid",periodid);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2307);
                }
            }
        });
    }

    /**
     * 修改订单的支付状态
     */
    public void orderPayment(){
        // Sends userName, accessToken and oid as form parameters through the shared Volley queue;
        // the listener receives the parsed OrderPaymentResponse.
        JsonRequest request=new JsonRequest("http://www.shop.example/token/app/order/orderPayment", OrderPaymentResponse.class, new Response.Listener<OrderPaymentResponse>() {
            @Override
            public void onResponse(OrderPaymentResponse response) {
                // Only a result of "1" counts as paid. Any other result, or a null response, shows
                // a failure toast and leaves the screen open.
                if(response!=null&&response.getResult().equals("1")){
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    PayActivity.this.finish();
                }else{
                    ToastUtils.show(getContext(),"付款失败");
                }
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("oid",orderid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from either payment screen is forwarded. Any other result returns here,
        // so the user can choose again.
        if(resultCode==RESULT_OK){
            if(requestCode==2307){
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // An empty bundle is attached, so the caller learns only that payment succeeded.
                setResult(RESULT_OK, intent);
                finish();
            }else if(requestCode==2308){
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

}
