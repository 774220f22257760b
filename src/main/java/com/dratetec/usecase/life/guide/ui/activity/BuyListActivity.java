/*
 * Shows the shopping cart's purchase list for the signed-in user, narrowed to one business when a
 * bid is given. onCreate reads bid and type from the Intent, registers with the ShoppingCart
 * singleton as an Observer and sends one Volley request. A successful, non-empty response becomes
 * a new BuyAllListAdapter on the list. The observer is removed in onDestroy before the superclass
 * teardown.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.dratetec.usecase.life.common.shopcart.ShoppingCart;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.BuyAllListAdapter;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class BuyListActivity extends BaseActivity implements Observer {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    /**
     * Replaced by the response's list on success rather than filled in place.
     */
    private List<ShoppingCartResponse.DataBean> datas = new ArrayList<>();
    /**
     * Set only when both the "bid" and "bussinessName" extras are present; while null it is left
     * out of the request parameters.
     */
    private String bid;
    /**
     * Defaults to "1", is replaced by any non-null "type" extra, and is sent as the type
     * parameter.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_buy_list);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("bid") && bundle.containsKey("bussinessName")) {
                bid = bundle.getString("bid");
            }
            if (bundle.getString("type") != null) {
                type = bundle.getString("type");
            }

        }
        // Pairs with deleteObserver in onDestroy, so the singleton holds no reference to this
        // activity after it is destroyed.
        ShoppingCart.getInstance().addObserver(this);
        tvTitle.setText("购买清单");
        requestShoppingCartList();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /*
   * 请求购物车
   */
    public void requestShoppingCartList() {
        JsonRequest request = new JsonRequest("http://www.lifeguide.example/bein2/rest/dratetec/neworder/cartListVersion2_5", ShoppingCartResponse.class,
                new Response.Listener<ShoppingCartResponse>() {
                    @Override
                    public void onResponse(ShoppingCartResponse response) {
                        // A successful but empty cart falls to the else branch and shows the
                        // server's message, as a failed result does.
                        if (response.isResult() && response.getData().size() > 0) {
                            datas = response.getData();
                            listview.setAdapter(new BuyAllListAdapter(BuyListActivity.this, datas, bid));
                        } else {
                            ToastUtils.show(BuyListActivity.this, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(BuyListActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // username and accesstoken are read from BeinLocalUserDataModel's static fields
                // when Volley builds the body, not when the request is created.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("type", type);
                if (bid != null) {
                    params.put("bid", bid);
                }
                return params;
            }
        };
        // The tag lets this request be cancelled by tag through the Volley queue.
        request.setTag("requestShoppingCartList");
        // The first attempt times out after 8000 ms; the single retry gets 8000 + 8000 × 1.0 =
        // 16000 ms, so an unreachable server shows the error toast after about 24 s.
        request.setRetryPolicy(new DefaultRetryPolicy(8000,
                1,
                1.0F));
        FWApplication.getHttpQueues().add(request);
    }


    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onDestroy() {
        ShoppingCart.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
