/*
 * Confirms and pays one purchase, chosen by the "type" extra: "1" settles a shop, takeout or
 * dine-in order with an optional red envelope and coupon, "2" buys coupons described by a JSON
 * list, and "3" pays an existing order by oid. initViews reads the extras and fills the item list
 * and total. Clicks set payType or open a bottom dialog, and picks from that dialog return as
 * EventNotify events that update checkedId, checkedRedId and the shown total. The confirm button
 * sends Volley requests whose replies lead either to Alipay's PayTask on a worker thread reporting
 * to mHandler, or to WXPayEntryActivity started for result 2308.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.wxapi.WXPayEntryActivity;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.alipay.PayResult;
import com.dratetec.usecase.life.common.bean.LoginResponse;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.CouponBottomAdapter;
import com.dratetec.usecase.life.guide.adapter.PaymentAdapter;
import com.dratetec.usecase.life.guide.adapter.PaymentMoreAdapter;
import com.dratetec.usecase.life.guide.adapter.RedBagPayListAdapter;
import com.dratetec.usecase.life.guide.model.bean.CouponBean;
import com.dratetec.usecase.life.guide.model.bean.CouponRsp;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;
import com.dratetec.usecase.life.guide.model.bean.OrderInitRsp;
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;
import com.dratetec.usecase.life.guide.model.bean.RedBagPayListResponse;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.usecase.life.guide.model.bean.WeChatResponse;
import com.dratetec.usecase.life.my.ui.activity.OrderActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.view.DrateTecListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付
 */
public class PaymentActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_name)
    TextView tvName;
    /**
     * Rows for the shop list, taken from the "list" extra for type "1" or built from couponJson
     * for type "2".
     */
    private List<ShoppingCartResponse.DataBean.CartRspBean> datas;
    //商城团购
    @InjectView(R.id.listview)
    DrateTecListView listview;
    //外卖、堂食支付列表
    @InjectView(R.id.new_listview)
    DrateTecListView moreListview;
    @InjectView(R.id.lin_listview)
    LinearLayout linListview;
    @InjectView(R.id.lin_include)
    LinearLayout linInclude;
    /**
     * At most one of these two adapters is created per visit, depending on type and typeid.
     */
    private PaymentAdapter adapter;
    private PaymentMoreAdapter otherAdapter;
    private List<OtherShopingResponse.DataBean> otherDatas;

    /**
     * Selected pay channel: "1" Alipay, "2" WeChat, "3" UnionPay. It starts as "2", so confirming
     * without touching a row takes the WeChat branch.
     */
    private String payType = "2";
    /**
     * Flow selector from the "type" extra; it is read on every confirm and after an Alipay result,
     * so it must be set before either runs.
     */
    private String type;
    /**
     * "1" means takeout or dine-in and any other value the shop group-buy list; it stays "2" when
     * the extra is absent.
     */
    private String typeid = "2";
    private String bussiness;
    /**
     * Amount due, kept as the string from the "price" extra and parsed again each time a discount
     * is picked.
     */
    private String price;
    /**
     * Order id from the extras, also reported to afterpay after an Alipay result.
     */
    private String oid;
    /**
     * Business id, sent when loading the red envelope list.
     */
    private String bid;
    /**
     * Coupon purchase description from the extras, sent unchanged by both coupon purchase
     * requests.
     */
    private String couponJson;
    @InjectView(R.id.iv_wechat_sel)
    ImageView ivWechatSel;
    @InjectView(R.id.rela_wechat)
    RelativeLayout relaWechat;
    @InjectView(R.id.iv_alipay_sel)
    ImageView ivAlipaySel;
    @InjectView(R.id.rela_alipay)
    RelativeLayout relaAlipay;
    @InjectView(R.id.iv_union_sel)
    ImageView ivUnionSel;
    @InjectView(R.id.rela_union)
    RelativeLayout relaUnion;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.tv_red)
    TextView tvRed;
    @InjectView(R.id.tv_red_price)
    TextView tvRedPrice;
    @InjectView(R.id.cb_red_envelope)
    CheckBox cbRedEnvelope;
    @InjectView(R.id.tv_discount)
    TextView tvDiscount;
    @InjectView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @InjectView(R.id.cb_discount)
    CheckBox cbDiscount;
    @InjectView(R.id.tv_coupon)
    TextView tvCoupon;
    @InjectView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @InjectView(R.id.cb_coupon)
    CheckBox cbCoupon;
    //已选底部弹框
    private View dialogView;
    /**
     * List inside the dialog; showBottom and the fetch callbacks swap its adapter between
     * couponAdapter and redBagAdapter.
     */
    private ListView selectedListView;
    private CouponBottomAdapter couponAdapter;
    private RedBagPayListAdapter redBagAdapter;
    private Dialog customizeDialog;
    private ImageView ivBack;
    /**
     * Index into couponDatas of the chosen coupon, or -1 for none; only onEventMainThread changes
     * it.
     */
    private int checkedId = -1;
    /**
     * Index into redBagListDatas of the chosen red envelope, or -1 for none.
     */
    private int checkedRedId = -1;

    /**
     * Refilled in place by getDatas, so the adapter built on this list sees new rows without being
     * replaced.
     */
    private List<CouponRsp.DataBean> couponDatas = new ArrayList<>();
    private List<RedBagPayListResponse.DataBean> redBagListDatas = new ArrayList<>();
    /**
     * Always two decimals: 12.5 becomes "12.50" and 0.5 becomes "0.50".
     */
    private DecimalFormat format = new DecimalFormat("##0.00");

    /**
     * 支付宝支付业务
     *
     * @param payinfo
     */
    public void alipay(final String payinfo) {
        // Starts an Alipay payment for the signed order string payinfo. PayTask.pay blocks until
        // the payment flow ends, so it runs on a new thread and hands the raw result string to
        // mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaymentActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payinfo, true);

                // what must equal SDK_PAY_FLAG, or handleMessage ignores the message.
                Message msg = new Message();
                msg.what = 201;
                msg.obj = result;
                // mHandler was created with the activity on the UI thread, so the result is
                // handled there, where toasts and startActivity are allowed.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝支付
    private static final int SDK_PAY_FLAG = 201;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult parses the raw string returned by PayTask.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功后，给后台发送成功状态
                        Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // afterpay gets the oid field read from the extras, not an oid returned by
                        // a later server reply.
                        afterpay(oid, payType, "1");
                        Intent intent = new Intent(PaymentActivity.this, OrderActivity.class);
                        intent.putExtra("currentItem", "1");
                        startActivity(intent);
                        // For a coupon purchase the screen also returns RESULT_OK to its caller
                        // and closes; other types stay open behind OrderActivity.
                        if (type.equals("2")) {
                            Intent intent2 = new Intent(PaymentActivity.this, BuyCouponActivity.class);
                            setResult(RESULT_OK, intent2);
                            finish();
                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        afterpay(oid, payType, "2");
                        Intent intent = new Intent(PaymentActivity.this, OrderActivity.class);
                        intent.putExtra("currentItem", "0");
                        startActivity(intent);
                        // "8000" gets an extra notice but has already taken the not-paid path
                        // above.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PaymentActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }

    };


    /**
     * setContentView must come before ButterKnife.inject, which needs the views to exist, and
     * inject must come before initViews, which uses the injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_payment);
        ButterKnife.inject(this);
        // Subscribes onEventMainThread to EventNotify events; this is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Prepares the bottom dialog, then reads the launch extras. Without a bundle or a "type" key
     * nothing else is set, and type stays null.
     */
    @Override
    public void initViews() {
        super.initViews();
        // The dialog, its view and its list are made once here, so showBottom and the fetch
        // callbacks reuse them without rebuilding.
        customizeDialog = new Dialog(this, R.style.Theme_Light_NoTitle_Dialog);
        dialogView = LayoutInflater.from(this).inflate(R.layout.bein_coupon_bottom, null);
        ivBack = (ImageView) dialogView.findViewById(R.id.iv_back);
        selectedListView = (ListView) dialogView.findViewById(R.id.listview);
        tvTitle.setText("确认支付");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            type = bundle.getString("type");
            // Type "1" covers both takeout/dine-in and shop group-buy, and typeid decides which
            // list view is shown.
            if (type.equals("1")) {//外卖、堂食、商城团购
                //判断是否是外卖、堂食
                if (bundle.getString("typeid") != null)
                    typeid = bundle.getString("typeid");
                //外卖、堂食
                if (typeid.equals("1")) {
                    // Takeout or dine-in hides the shop list and fills moreListview from the
                    // "otherlist" extra.
                    oid = bundle.getString("oid");
                    bid = bundle.getString("bid");
                    listview.setVisibility(View.GONE);
                    moreListview.setVisibility(View.VISIBLE);
                    // The cast is unchecked, so a list of another element type would only fail
                    // when the adapter reads its rows.
                    otherDatas = (List<OtherShopingResponse.DataBean>) bundle.getSerializable("otherlist");
                    linInclude.setVisibility(View.VISIBLE);
                    // An empty or absent list hides the whole list container instead of showing an
                    // empty list.
                    if (otherDatas != null && otherDatas.size() > 0) {
                        linListview.setVisibility(View.VISIBLE);
                        otherAdapter = new PaymentMoreAdapter(this, otherDatas);
                        moreListview.setAdapter(otherAdapter);
                    } else {
                        linListview.setVisibility(View.GONE);
                    }
                } else {
                    //商城团购
                    oid = bundle.getString("oid");
                    // Shop group-buy keeps listview and fills it from the "list" extra.
                    bid = bundle.getString("bid");
                    datas = (List<ShoppingCartResponse.DataBean.CartRspBean>) bundle.getSerializable("list");
                    linInclude.setVisibility(View.VISIBLE);
                    if (datas != null && datas.size() > 0) {
                        linListview.setVisibility(View.VISIBLE);
                        adapter = new PaymentAdapter(this, datas);
                        listview.setAdapter(adapter);
                    } else {
                        linListview.setVisibility(View.GONE);
                    }
                }
            } else if (type.equals("2")) {

                // Coupon purchase turns each CouponBean in couponJson into one cart row carrying
                // its name as gname and its num, so the shop PaymentAdapter can show it.
                couponJson = bundle.getString("couponJson");
                List<CouponBean> jsonDatas = JSONArray.parseArray(couponJson, CouponBean.class);
                datas = new ArrayList<>();
                for (int i = 0; i < jsonDatas.size(); i++) {
                    ShoppingCartResponse.DataBean.CartRspBean dbean = new ShoppingCartResponse.DataBean.CartRspBean();
                    dbean.setGname(jsonDatas.get(i).getName());
                    dbean.setNum(jsonDatas.get(i).getNum());
                    datas.add(dbean);
                }
                // datas was just created, so only the size check matters here; an empty JSON array
                // hides the list.
                if (datas != null && datas.size() > 0) {
                    linListview.setVisibility(View.VISIBLE);
                    adapter = new PaymentAdapter(this, datas);
                    listview.setAdapter(adapter);
                } else {
                    linListview.setVisibility(View.GONE);
                }
            } else if (type.equals("3")) {
                // Paying an existing order needs only its oid, and no list is filled.
                oid = bundle.getString("oid");
            }

            //订单实付款
            price = bundle.getString("price");
            //商家名
            bussiness = bundle.getString("name");
            if (!TextUtils.isEmpty(bussiness))
                tvName.setText(bussiness);
            // Shows the total on the confirm button: a price extra of "12.5" gives "确定支付¥12.50".
            // An empty or absent price leaves the layout's own button text.
            if (!TextUtils.isEmpty(price))
                btnOk.setText(String.format("确定支付¥%s", format.format(Double.parseDouble(price))));
        }
    }

    /**
     * One handler for every clickable view bound by the injector, branching on the view id.
     */
    @OnClick({R.id.btn_ok, R.id.back, R.id.rela_wechat, R.id.rela_alipay, R.id.cb_red_envelope, R.id.cb_coupon, R.id.rela_union, R.id.cb_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                //外卖、堂食、商城团购
                if (type.equals("1")) {
                    // A fresh MD5 of the current millisecond time is sent as "token" with each
                    // settle request.
                    long unixTime = System.currentTimeMillis();
                    String token = MD5Encode.encode(String.valueOf(unixTime));
                    //未选择优惠券
                    String redbagid = checkedRedId == -1 ? "" : redBagListDatas.get(checkedRedId).getRedbagid();
                    if (checkedId == -1) {
                        orderSettle(oid, redbagid, "", payType, token);
                    } else {
                        orderSettle(oid, redbagid, couponDatas.get(checkedId).getClid(), payType, token);
                    }

                } else if (type.equals("2")) {
                    // For a coupon purchase the channel picks the request; payType "3" sends
                    // nothing.
                    if (payType.equals("1")) {//支付宝
                        buyCouponFromALi();
                    } else if (payType.equals("2")) {//微信
                        buyCouponFromWeChat();
                    } else if (payType.equals("3")) {//银联
                    }
                } else if (type.equals("3")) {
                    // An existing order skips settlement and asks the server to sign it directly
                    // for the chosen channel.
                    if (payType.equals("1")) {//支付宝
                        signForAli(oid);
                    } else if (payType.equals("2")) {//微信
                        signForWeChat(oid);
                    } else if (payType.equals("3")) {//银联

                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rela_wechat://微信
                // Each pay row clears all three ticks first, so only the newly chosen row stays
                // marked.
                resetColor();
                payType = "2";
                ivWechatSel.setImageResource(R.drawable.bein_menu_sel);
                break;
            case R.id.rela_alipay://支付宝
                resetColor();
                payType = "1";
                ivAlipaySel.setImageResource(R.drawable.bein_menu_sel);
                break;
            case R.id.rela_union: //银联支付
                resetColor();
                payType = "3";
                ivUnionSel.setImageResource(R.drawable.bein_menu_sel);
                break;
            case R.id.cb_red_envelope://红包
                // The box has already toggled itself on the click; this resets it to whether a red
                // envelope is really chosen, since only onEventMainThread changes that choice.
                if (checkedRedId == -1) {
                    cbRedEnvelope.setChecked(false);
                } else {
                    cbRedEnvelope.setChecked(true);
                }
                // Opens the list even when nothing is chosen yet; a pick comes back later as an
                // EventNotify.
                showBottom("redbag");
                break;
            case R.id.cb_coupon://优惠券
                // Same reset as for the red envelope, driven by checkedId.
                if (checkedId == -1) {
                    cbCoupon.setChecked(false);
                } else {
                    cbCoupon.setChecked(true);
                }
                showBottom("coupon");
                break;

        }
    }

    /**
     * Marks all three pay rows unselected; callers then tick the chosen one.
     */
    private void resetColor() {
        ivAlipaySel.setImageResource(R.drawable.bein_menu_unsel);
        ivUnionSel.setImageResource(R.drawable.bein_menu_unsel);
        ivWechatSel.setImageResource(R.drawable.bein_menu_unsel);
    }

    /**
     * 支付结束后通知后台支付状态
     */
    public void afterpay(final String oid, final String paytype, final String status) {
        // Reports the final status of oid to the server ("1" paid, "2" not paid, as sent by
        // mHandler); either reply just shows the server's message.
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/afterpay", LoginResponse.class, new Response.Listener<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                if (response.isResult()) {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                } else {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            // Returning 0 ranks every such request equal in Volley's priority queue, so the queue
            // imposes no order among them.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form parameters Volley sends with the request; this report carries no username
                // or access token.
                Map<String, String> params = new HashMap<>();
                params.put("oid", oid);
                params.put("paytype", paytype);
                params.put("status", status);
                return params;
            }
        };
        // The request goes on the application-wide Volley queue, and the method returns before the
        // server answers.
        FWApplication.queues.add(request);
    }

    /**
     * Applies the chosen red envelope and coupon to order oid on the server, then signs the
     * returned oid for the given channel. Only a paymoney of exactly "0.00" or "0" counts as
     * nothing to pay, which toasts and closes without signing; "0.0" would still go on to signing.
     * The payType parameter hides the field of the same name.
     */
    public void orderSettle(final String oid, final String redbagid, final String couponids, final String payType, final String token) {
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/orderSettle", OrderInitRsp.class, new Response.Listener<OrderInitRsp>() {
            @Override
            public void onResponse(OrderInitRsp response) {
                if (response.isResult()) {
                    if (!(response.getData().getPaymoney().equals("0.00") || response.getData().getPaymoney().equals("0"))) {
                        switch (payType) {
                            case "1"://支付宝
                                // Signs the oid from the reply rather than the oid parameter.
                                signForAli(response.getData().getOid());
                                break;
                            case "2"://微信
                                signForWeChat(response.getData().getOid());
                                break;
                            case "3"://银联
                                break;
                        }
                    } else {//不需要支付（优惠券可全额抵消）
                        ToastUtils.show(PaymentActivity.this, "支付成功");
                        finish();
                    }
                } else {
                    // A rejected settlement shows the server's message and signs nothing.
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("oid", oid);
                params.put("token", token);
                // Empty ids are left out entirely rather than sent as empty fields.
                if (!TextUtils.isEmpty(redbagid)) {
                    params.put("redbagid", redbagid);
                }
                if (!TextUtils.isEmpty(couponids)) {
                    params.put("couponids", couponids);
                }
                params.put("payType", payType);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    //商城支付宝支付
    public void signForAli(final String oid) {
        // Asks the server to sign order oid for Alipay; the reply's data is the order string
        // handed to alipay(), whose result returns through mHandler.
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/signForAli", LoginResponse.class, new Response.Listener<LoginResponse>() {
            @Override //获取到请求成功数据，返回
            public void onResponse(LoginResponse response) {
                if (response.isResult()) {
                    alipay(response.getData());

                } else {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {//请求失败返回
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("oid", oid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    //微信支付
    public void signForWeChat(final String oid) {
        // Asks the server for WeChat payment data for order oid and opens WXPayEntryActivity with
        // that data and the oid. The request code 2308 lets onActivityResult close this screen
        // when that activity returns RESULT_OK.
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/signForWechat", WeChatResponse.class, new Response.Listener<WeChatResponse>() {
            @Override
            public void onResponse(WeChatResponse response) {
                if (response.isResult()) {
                    Intent intentPay = new Intent(PaymentActivity.this, WXPayEntryActivity.class);
                    intentPay.putExtra("response", response.getData());
                    intentPay.putExtra("", response.getData());
                    intentPay.putExtra("oid", oid);
                    startActivityForResult(intentPay, 2308);
                } else {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("oid", oid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    //购买优惠券支付宝支付
    public void buyCouponFromALi() {
        // Buys the coupons in couponJson and passes the returned order string to alipay(). It
        // shares its endpoint with buyCouponFromWeChat: the payType field tells the server the
        // channel, and only the reply class differs.
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/buyCoupons", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override //获取到请求成功数据，返回
            public void onResponse(ResultResponse response) {
                if (response.isResult()) {
                    alipay(response.getData());
                } else {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {//请求失败返回
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("couponJson", couponJson);
                params.put("payType", payType);
                return params;
            }
        };
        FWApplication.queues.add(request);

    }

    //购买优惠券微信支付
    public void buyCouponFromWeChat() {
        // Same request as buyCouponFromALi, with the reply read as WeChat payment data; unlike
        // signForWeChat, no oid is passed to WXPayEntryActivity.
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/buyCoupons", WeChatResponse.class, new Response.Listener<WeChatResponse>() {
            @Override
            public void onResponse(WeChatResponse response) {
                if (response.isResult()) {
                    Intent intentPay = new Intent(PaymentActivity.this, WXPayEntryActivity.class);
                    intentPay.putExtra("response", response.getData());
                    startActivityForResult(intentPay, 2308);
                } else {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("couponJson", couponJson);
                params.put("payType", payType);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    public void arrivalPay(final String bid, final String price, final String rid, final String token) {
        // Creates an order on the server from bid, price, rid and token, then always signs the
        // returned oid for Alipay, whatever payType holds.
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/arrivalPay", OrderInitRsp.class, new Response.Listener<OrderInitRsp>() {
            @Override
            public void onResponse(OrderInitRsp response) {
                if (response.isResult()) {
                    signForAli(response.getData().getOid());
                } else {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {//请求失败返回
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                params.put("price", price);
                params.put("token", token);
                params.put("rid", rid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Shows the bottom dialog with the red envelope list when from is "redbag" and the coupon list
     * for any other value. A loaded list gets its chosen row marked again and its adapter
     * attached; an empty one is fetched, the dialog opens at once, and the callback attaches the
     * adapter when the reply arrives.
     */
    private void showBottom(String from) {
        if (from.equals("redbag")) {
            // A reply with no rows also leaves the list empty, so each opening retries the fetch.
            if (redBagListDatas.size() != 0) {
                if (checkedRedId != -1) {
                    // Only the chosen row's flag is set here; other rows keep whatever flag they
                    // already had.
                    redBagListDatas.get(checkedRedId).setChecked(true);
                }
                selectedListView.setAdapter(redBagAdapter);
            } else {
                getRedBagListDatas();
            }
        } else {
            if (couponDatas.size() != 0) {
                if (checkedId != -1) {
                    couponDatas.get(checkedId).setChecked(true);
                }
                selectedListView.setAdapter(couponAdapter);
            } else {
                getDatas();
            }
        }
        Window dialogWindow = customizeDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixed height in pixels, not dp, so the share of the screen it covers changes with screen
        // density.
        lp.height = 1110;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        customizeDialog.setContentView(dialogView);
        customizeDialog.show();

        // The back arrow's listener is set again on every showing, replacing the earlier one.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customizeDialog.dismiss();
            }
        });
    }

    /**
     * Loads the user's coupons with status "1" into couponDatas. The list is refilled in place,
     * and the adapter is built on the first success and reused after, so checkedId always indexes
     * the latest list.
     */
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/mybag/myCouponList", CouponRsp.class, new Response.Listener<CouponRsp>() {
            @Override
            public void onResponse(CouponRsp response) {
                // A true result with null data also takes the else branch and shows the server's
                // message.
                if (response.isResult() && response.getData() != null) {
                    couponDatas.clear();
                    couponDatas.addAll(response.getData());
                    if (couponAdapter == null) {
                        couponAdapter = new CouponBottomAdapter(PaymentActivity.this, couponDatas);
                        selectedListView.setAdapter(couponAdapter);
                    } else {
                        couponAdapter.notifyDataSetChanged();
                        selectedListView.setAdapter(couponAdapter);
                    }

                } else {
                    // The static CustomProcessDialog is dismissed only on the failure paths here.
                    CustomProcessDialog.dismiss();
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(PaymentActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("status", "1");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    public void getRedBagListDatas() {
        // Runs the base getDatas hook as getDatas does, then loads the red envelopes for bid into
        // redBagListDatas the same way coupons are loaded.
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/redbag/list", RedBagPayListResponse.class, new Response.Listener<RedBagPayListResponse>() {
            @Override
            public void onResponse(RedBagPayListResponse response) {
                if (response.isResult() && response.getData() != null) {
                    redBagListDatas.clear();
                    redBagListDatas.addAll(response.getData());
                    if (redBagAdapter == null) {
                        redBagAdapter = new RedBagPayListAdapter(PaymentActivity.this, redBagListDatas);
                        selectedListView.setAdapter(redBagAdapter);
                    } else {
                        redBagAdapter.notifyDataSetChanged();
                        selectedListView.setAdapter(redBagAdapter);
                    }

                } else {
                    ToastUtils.show(PaymentActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastUtils.show(PaymentActivity.this, "请求失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Handles a pick from either bottom list: from "redbag" updates the red envelope, and any
     * other value updates the coupon. An empty type clears the choice; otherwise type is the row
     * index. The button total subtracts both choices from price and stops at zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventNotify eventNotify) {
        if (eventNotify.getFrom().equals("redbag")) {
            // Example: price "50", a coupon worth 10 already chosen, and a red envelope worth 15
            // picked gives price1 = 50 - 10 = 40; since 40 > 15 the button reads "确定支付¥25.00",
            // while an envelope worth 45 would give "0.00".
            double price1 = Double.valueOf(price);
            double redBagPrice1 = 0;
            if (eventNotify.getType().equals("")) {
                checkedRedId = -1;
                cbRedEnvelope.setChecked(false);
            } else {
                checkedRedId = Integer.parseInt(eventNotify.getType());
                // The price comes from the row at that index, so redBagListDatas must still hold
                // the list the pick was made from.
                redBagPrice1 = Double.valueOf(redBagListDatas.get(checkedRedId).getPrice());
                cbRedEnvelope.setChecked(true);
            }
            if (checkedId != -1) {
                price1 -= Double.valueOf(couponDatas.get(checkedId).getPrice());
            }

            // String.valueOf does not pad, so a value of 15 shows as "-¥15.0".
            tvRedPrice.setText(String.format("-¥%s", String.valueOf(redBagPrice1)));
            //红包金额不小于订单金额时实付为0
            if (price1 <= redBagPrice1) {
                btnOk.setText(String.format("确定支付¥%s", "0.00"));
            } else {
                double truePrice = price1 - redBagPrice1;
                btnOk.setText(String.format("确定支付¥%s", format.format(truePrice)));

            }
        } else {
            // Mirror of the branch above, with the coupon and red envelope roles swapped.
            double price1 = Double.valueOf(price);
            double couponPrice1 = 0;
            if (eventNotify.getType().equals("")) {
                checkedId = -1;
                cbCoupon.setChecked(false);
            } else {
                checkedId = Integer.parseInt(eventNotify.getType());
                couponPrice1 = Double.valueOf(couponDatas.get(checkedId).getPrice());
                cbCoupon.setChecked(true);
            }
            if (checkedRedId != -1) {
                price1 -= Double.valueOf(redBagListDatas.get(checkedRedId).getPrice());
            }

            tvCouponPrice.setText(String.format("-¥%s", String.valueOf(couponPrice1)));
            //优惠券金额不小于订单金额时实付为0
            if (price1 <= couponPrice1) {
                btnOk.setText(String.format("确定支付¥%s", "0.00"));
            } else {
                double truePrice = price1 - couponPrice1;
                btnOk.setText(String.format("确定支付¥%s", format.format(truePrice)));

            }
        }
        // Any pick or clear closes the dialog.
        customizeDialog.dismiss();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this screen with RESULT_OK and an empty bundle when request 2307 or 2308 returns
     * RESULT_OK; 2308 is the code used to start WXPayEntryActivity. Any other result leaves the
     * screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2307) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 2308) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }
}
