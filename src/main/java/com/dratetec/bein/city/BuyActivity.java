/*
 * Shows a shop's menu in a pull-to-refresh list, lets the user fill a shared shopping cart through
 * the list adapter, and hands the cart's order id and total to the payment screen. onCreate reads
 * the shop id, name and image URL from the intent, then builds the views, wires the listeners and
 * posts the first menu request. Later requests come from pull gestures. Each non-empty response
 * replaces the whole list, and returning from payment with request code 1793 redraws the rows and
 * the cart display.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.BuyAdapter;
import com.dratetec.bein.bean.MenuListResponse;
import com.dratetec.bein.user.ShoppingCart;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;

public class BuyActivity extends BaseActivity {
    private RelativeLayout rela_shoppingCart;
    private ImageView iv_shoppingCart;
    private TextView tv_price;
    private ArrayList<MenuListResponse.MenuList> datas = new ArrayList<MenuListResponse.MenuList>();
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private BuyAdapter adapter;
    private int page = 0;
    /**
     * Shop id sent as the bid POST parameter; it stays null when any of the three extras is
     * missing.
     */
    private String bid;
    private String shopName,imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // All three keys must be present; if any one is missing, none of the fields is set and
            // all three stay null.
            if (bundle.containsKey("bid") && bundle.containsKey("shopName") && bundle.containsKey("imageUrl")) {
                bid = bundle.getString("bid");
                shopName = bundle.getString("shopName");
                imageUrl = bundle.getString("imageUrl");
            }
        }
        // Order matters: setListeners and getDatas use the views looked up in initViews, so
        // calling them first would hit null fields.
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        rela_shoppingCart = (RelativeLayout) findViewById(R.id.rela_shopping_cart);
        iv_shoppingCart = (ImageView) findViewById(R.id.iv_shopping_cart);
        tv_price = (TextView) findViewById(R.id.tv_price);

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // 返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 支付
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BuyActivity.this, PayActivity.class);
                Bundle bundle = new Bundle();
                // Order id and amount are read from the ShoppingCart singleton, so the payment
                // screen gets whatever the adapter has put into the cart; the amount travels as a
                // string.
                intent.putExtra("orderid", ShoppingCart.getInstance().getOrderId());
                intent.putExtra("type", "1");
                intent.putExtra("amount", String.valueOf(ShoppingCart.getInstance().calcAmount()));
                // A null or empty name or URL is sent as "", so the payment screen receives a
                // non-null string for both extras.
                if(TextUtils.isEmpty(shopName)){
                    shopName = "";
                }
                if(TextUtils.isEmpty(imageUrl)){
                    imageUrl = "";
                }
                intent.putExtra("shopName", shopName);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtras(bundle);
                // Request code 1793 must match the check in onActivityResult, which redraws the
                // list on return.
                startActivityForResult(intent, 1793);
            }
        });

        // 商品列表的刷新
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both gestures re-run the same request; each non-empty reply replaces the list
                // contents rather than adding to them.
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();

        JsonRequest request = new JsonRequest("http://www.server.example:8080/MenuList", MenuListResponse.class,
                new Response.Listener<MenuListResponse>() {
                    @Override
                    public void onResponse(MenuListResponse data) {
                        // 菜品列表数据返回
                        if (mPullToRefreshListView.isRefreshing()) {
                            // Stops the pull animation only when a gesture started it; the request
                            // from onCreate has no spinner to stop.
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // A null or empty result list leaves the current rows and adapter
                        // untouched, so an empty reply does not blank the screen.
                        if (data.getResults() != null && data.getResults().size() != 0) {
                            if (data != null && data.getResults() != null && data.getResults().size() != 0) {
                                // 刷新数据
                                datas.clear();
                                datas.addAll(data.getResults());

                                // The adapter is built once, with the cart icon and price view it
                                // updates; later responses only notify it, because datas is the
                                // same list instance it holds.
                                if (adapter == null) {
                                    adapter = new BuyAdapter(BuyActivity.this, getContext(), datas,
                                            iv_shoppingCart, tv_price);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // On failure the old rows stay; only the spinner is stopped and a toast is shown.
                ToastUtils.show(BuyActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            /**
             * POST请求参数在这里添加
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", bid);
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and canceled results are handled, so the rows and cart display are redrawn even
        // when the user backs out of payment.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            if (requestCode == 1793 && adapter != null) {
                adapter.notifyDataSetChanged();
                adapter.refreshShopCart();
            }
        }
    }
}
