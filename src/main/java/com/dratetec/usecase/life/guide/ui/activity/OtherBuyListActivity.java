/*
 * Shows the user's cart grouped by business, keeps a running total, and turns the whole cart into
 * an order. onCreate reads the business, box, group and type extras, fetches the cart, and
 * registers with the UpdateNum observable, which can force a refetch later. Each cart response
 * replaces datas and the adapter, and countPriceA writes the total into totalPrice1. The order
 * button joins every cart id into one list and posts it to one of two endpoints chosen by type. On
 * success it opens PaymentActivity with that total, posts a Num event and finishes.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.OtherBuyListAdapter;
import com.dratetec.usecase.life.guide.autobahn.UpdateNum;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.OrderInitRsp;
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.view.DrateTecListView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买清单页
 */
public class OtherBuyListActivity extends BaseActivity implements Observer {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    DrateTecListView listview;


    @InjectView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @InjectView(R.id.tv_bottom_order)
    TextView tv_bottom_order;
    @InjectView(R.id.bottom_all_rl)
    RelativeLayout bottom_all_rl;

    /**
     * These are request scope values read from the launching intent in onCreate; any of them stays
     * null when the extra is absent.
     */
    private String bid, boxid, bname,type;

    private DecimalFormat format;

    private String groupid;    // 		组别id

    private OtherBuyListAdapter otheradapter;
    /**
     * Holds the list the adapter displays; each successful cart response replaces it with the
     * response's own list object.
     */
    private List<OtherShopingResponse.DataBean> datas = new ArrayList<OtherShopingResponse.DataBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_buy_list);
        ButterKnife.inject(this);


        bottom_all_rl.setVisibility(View.VISIBLE);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            bid = bundle.getString("bid");
            // boxid is assigned only when the extra exists, so it stays null otherwise and
            // getParams then leaves it out.
            if (bundle.getString("boxid") != null) {
                boxid = bundle.getString("boxid");
            }
            bname = bundle.getString("bussinessName");
            groupid = bundle.getString("groupid");
            type=bundle.getString("type");

        }

        tvTitle.setText("购买清单");
        //请求数据
        requestShoppingCartList();

        // Registering after the first request means a change reported through UpdateNum can reload
        // the cart while this screen is alive.
        UpdateNum.getInstance().addObserver(this);

    }

    @Override
    protected void onDestroy() {
        // Deregistering first stops the singleton from keeping this activity reachable and calling
        // update on it after it is destroyed.
        UpdateNum.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {

        // The payload must be a Bundle or null; any other type throws ClassCastException here.
        Bundle mBundle = (Bundle) data;
        if (mBundle != null) {
                // The refetch is asynchronous, so the refresh below still works on the old list
                // until the response replaces it.
                requestShoppingCartList();
        }
        if (otheradapter != null) {
            otheradapter.notifyDataSetChanged();
            tv_bottom_price.setText(countPriceA(datas));
        }

    }


    /**
     * Adds num times minprice for every cart line in every group. Lines "2" × "3.5" and "1" × "10"
     * give 7 + 10 = 17, returned as "17.00". Resetting totalPrice1 first keeps the sum from
     * carrying over between calls. An empty list returns "0.00". A non-numeric num or minprice
     * makes parseDouble throw NumberFormatException.
     */
    private String countPriceA(List<OtherShopingResponse.DataBean> datas) {

        totalPrice1 = 0;

        if (datas.size() > 0) {
            for (int j = 0; j < datas.size(); j++) {
                for (int i = 0; i < datas.get(j).getCartRsp().size(); i++) {
                    double num = Double.parseDouble(datas.get(j).getCartRsp().get(i).getNum());
                    String minprice = datas.get(j).getCartRsp().get(i).getMinprice();
                    double minpriceDouble = Double.parseDouble(minprice);
                    Double totalMinPrice = num * minpriceDouble;
                    totalPrice1 += totalMinPrice;
                }
            }
            // "##0.00" always keeps at least one integer digit and exactly two decimals, using the
            // device locale's decimal separator.
            format = new DecimalFormat("##0.00");
            String price = String.format("共¥%s", format.format(totalPrice1));

        } else {
            format = new DecimalFormat("##0.00");
            String price = String.format("共¥%s", format.format(0.0000));
        }

        // The label shows the bare number, while totalPrice1 keeps the unformatted sum that
        // orderInit sends as the payment price.
        return String.format(format.format(totalPrice1));

    }


    @OnClick({R.id.back, R.id.tv_bottom_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bottom_order:
                // Every cart id across all groups is joined with commas and no trailing comma: ids
                // a, b, c become "a,b,c".
                String cartids = "";
                List<String> cartList = new ArrayList<String>();
                if (datas.size() > 0 && datas != null) {

                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < datas.get(i).getCartRsp().size(); j++) {
                            cartList.add(datas.get(i).getCartRsp().get(j).getCartid());
                        }
                    }
                    for (int i = 0; i < cartList.size(); i++) {
                        if (i == cartList.size() - 1) {
                            cartids = cartids + cartList.get(i);
                        } else {
                            cartids = cartids + cartList.get(i) + ",";
                        }
                    }
                    // 当前时间戳的MD5作为token
                    long unixTime = (System.currentTimeMillis());
                    // The token is the MD5 of the current time in milliseconds, so each tap sends
                    // a different token.
                    String token = MD5Encode.encode(String.valueOf(unixTime));
                    // Type "1" orders through the first endpoint and any other value through the
                    // second; both use the same parameters and response handling.
                    if (type.equals("1")){
                        orderInit(datas, cartids, token,"https://www.shop.example/token/shop/order/orderInit");
                    }else {
                        orderInit(datas, cartids, token,"https://www.shop.example/v2/app2/rest/shop/order/more/init");
                    }

                } else {
                    ToastUtils.show(this, "未生成订单");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by countPriceA, which overwrites it, and orderInit, which reads the last value
     * computed.
     */
    private double totalPrice1;

    /**
     * Loads the cart for the current business, box, type and group. A result with data rebuilds
     * the adapter and total. An empty or failed result only shows a message and leaves the current
     * list on screen.
     */
    public void requestShoppingCartList() {
        JsonRequest request = new JsonRequest("https://www.shop.example/app2/rest/shop/neworder/cartListVersion2_5", OtherShopingResponse.class,
                new Response.Listener<OtherShopingResponse>() {
                    @Override
                    public void onResponse(OtherShopingResponse response) {
                        if (response.isResult() && response.getData().size() > 0) {
                            datas.clear();
                            datas = response.getData();
                            otheradapter = new OtherBuyListAdapter(OtherBuyListActivity.this, datas,type);
                            listview.setAdapter(otheradapter);

                            tv_bottom_price.setText(countPriceA(datas));
                            // The callback ignores its argument and recomputes from datas, which
                            // is the same list the adapter edits.
                            otheradapter.setOnNumChangeClickListener(new OtherBuyListAdapter.OnNumChangeListener() {
                                @Override
                                public void onItemClick(List<OtherShopingResponse.DataBean> data) {
                                    tv_bottom_price.setText(countPriceA(datas));
                                }
                            });

                        } else {
                            ToastUtils.show(OtherBuyListActivity.this, "您还没有添加菜单");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(OtherBuyListActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Returning 0 makes every request compare as equal when the queue orders them.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                if (null != bid) {
                    params.put("bid", bid);
                }
                if (null != boxid) {
                    params.put("boxid", boxid);
                }

                params.put("type", type);
                if (null != groupid) {
                    // The group id is sent only when it is not -100. A non-numeric groupid makes
                    // Integer.valueOf throw NumberFormatException.
                    if (Integer.valueOf(groupid) != -100) {
                        params.put("groupid", groupid);
                    }
                }

                return params;
            }
        };
        request.setTag("shoppingCartList");
        // 8000 ms timeout, one retry, and a backoff multiplier of 1.0 so the retry waits just as
        // long.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getHttpQueues().add(request);
    }

    /**
     * 请求订单
     */
    public void orderInit(final List<OtherShopingResponse.DataBean> dataBean, final String cartids, final String token,String url) {
        // Posts the joined cart ids to the chosen endpoint. Success sets RESULT_OK for the caller
        // and hands off to payment. A false result shows the server's message and keeps this
        // screen open.
        JsonRequest request = new JsonRequest(url, OrderInitRsp.class, new Response.Listener<OrderInitRsp>() {

            @Override
            public void onResponse(OrderInitRsp response) {

                if (response.isResult()) {
                    ToastUtils.show(OtherBuyListActivity.this, "订单提交成功");
                        Bundle backBundle = new Bundle();
                        Intent backIntent = new Intent();
                        backIntent.putExtras(backBundle);
                        setResult(RESULT_OK, backIntent);

                    // The payment screen gets the new order id (oid), the total, the business name
                    // and id, and the cart list itself.
                    Intent intent = new Intent(OtherBuyListActivity.this, PaymentActivity.class);
                    Bundle bundle = new Bundle();

                            bundle.putString("type", "1");
                            bundle.putString("typeid", "1");
                            bundle.putString("oid", response.getData().getOid());
                        // The price is formatted with two decimals, e.g. "17.00".
                        bundle.putString("price",String.format(Locale.US, "%.2f", totalPrice1));
                        bundle.putString("name",bname);
                        bundle.putString("bid", bid);
                            // The cast throws ClassCastException if the response list's
                            // implementation is not Serializable.
                            bundle.putSerializable("otherlist", (Serializable) dataBean);
                            intent.putExtras(bundle);
                            startActivity(intent);

                            // A Num of type "3" goes to EventBus subscribers before this screen
                            // finishes.
                            Num numObject=new Num();
                            numObject.setType("3");
                            EventBus.getDefault().post(numObject);
                            finish();
                    } else {

                        ToastUtils.show(OtherBuyListActivity.this, response.getMessage());

                    }

                }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The application context lets the toast show even after this activity has
                // finished.
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                // The business id goes out under the key rid here, and groupid is sent whenever it
                // is non-null, including -100.
                params.put("rid", bid);
                if (boxid != null) {
                    params.put("boxid", boxid);
                }
                params.put("cartids", cartids);
                params.put("token", token);
                if (groupid != null) {
                    params.put("groupid", groupid);
                }
                return params;
            }

        };
        request.setTag("order");
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getHttpQueues().add(request);

    }
}
