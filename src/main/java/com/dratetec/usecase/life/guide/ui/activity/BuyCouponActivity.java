/*
 * Lists the coupons offered for one business in a pull-to-refresh list and sends the rows with a
 * quantity above zero, with their total price, to PaymentActivity. onCreate binds the views,
 * registers with EventBus and calls getDatas, whose Volley response fills datas and the
 * BuyCouponAdapter. Each matching EventBus post rebuilds jsonDatas and totalPrice from the num
 * values held in datas. The tv_order click then serializes jsonDatas to JSON for the payment
 * screen. A RESULT_OK return from that screen zeroes all three again.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.adapter.BuyCouponAdapter;
import com.dratetec.usecase.life.guide.model.CouponListWithBidResponse;
import com.dratetec.usecase.life.guide.model.bean.CouponBean;
import com.dratetec.usecase.life.guide.model.bean.MyCouponRsp;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCouponActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Every coupon row shown by the adapter; each row's num string is its chosen quantity and is
     * set to "0" on every load.
     */
    private List<CouponListWithBidResponse.DataBean> datas = new ArrayList<>();
    /**
     * Only the rows whose num is above zero, rebuilt by onEventMainThread and turned into
     * couponJson when ordering.
     */
    private List<CouponBean> jsonDatas = new ArrayList<>();
    /**
     * Taken from the "name" extra and passed on to PaymentActivity unchanged.
     */
    private String name;
    private String couponJson;//代金券
    private BuyCouponAdapter adapter;
    private ListView listview;
    private int page = 0;
    /**
     * Sum over chosen rows of num × minprice, e.g. 2 × 15.5 plus 1 × 30 gives 61.0.
     */
    private double totalPrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_buy_coupon);
        ButterKnife.inject(this);
        // Pairs with the unregister in onDestroy; onEventMainThread is only called while this
        // registration holds.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
            }

        }
        tvTitle.setText("购买代金券");
        initViews();
        getDatas();
    }

    @OnClick({R.id.back, R.id.tv_order, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_order:
                // jsonDatas reflects the last recount, so with no chosen rows a toast is shown and
                // no payment screen opens.
                if (jsonDatas.size() > 0) {
                    couponJson = JSONArray.toJSONString(jsonDatas);
                    Intent intent = new Intent(BuyCouponActivity.this, PaymentActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("couponJson", couponJson);
                    // The total goes as the decimal string of totalPrice, e.g. "61.0".
                    intent.putExtra("price", String.valueOf(totalPrice));
                    intent.putExtra("name", name);
                    // 546 is the request code onActivityResult matches to reset the selection
                    // after payment.
                    startActivityForResult(intent, 546);
                }else{
                    ToastUtils.show(this,"还没选择代金券");
                }
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter is attached to the ListView inside the pull-to-refresh widget, not to the
        // widget itself.
        listview = mPullToRefreshListView.getRefreshableView();
    }
    /**
     * Called on the main thread for each EventBus post of a List; the recount reads quantities and
     * prices from datas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<MyCouponRsp.DataBean> couponList) {
        totalPrice=0;
        jsonDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            // Integer.valueOf throws NumberFormatException for a num that isn't an integer string;
            // rows at "0" are skipped.
            int num = Integer.valueOf(datas.get(i).getNum());
            if (num > 0) {
                CouponBean bean = new CouponBean();
                bean.setNum(datas.get(i).getNum());
                bean.setCouponid(datas.get(i).getCid());
                bean.setName(datas.get(i).getName());
                jsonDatas.add(bean);
                String price = datas.get(i).getMinprice();
                // minprice is a per-unit price string; e.g. num 3 and minprice "9.9" add 3 × 9.9
                // to totalPrice.
                double priceInt = Double.parseDouble(price);
                double totalPrice1 =num*priceInt;
                totalPrice += totalPrice1;
            }
        }
        // String.valueOf on a double always shows a decimal part, so a total of 61 is shown as
        // 61.0 after the currency sign.
        tvPrice.setText(String.format("共¥%s",String.valueOf(totalPrice)));
    }
    @Override
    public void getDatas() {
        super.getDatas();
        // Sends the business id from getParams and parses the reply as CouponListWithBidResponse;
        // the listeners below run once per request.
        JsonRequest request = new JsonRequest("http://www.lifeguide.example/token/dratetec/order/couponList/withBid", CouponListWithBidResponse.class, new Response.Listener<CouponListWithBidResponse>() {
            @Override
            public void onResponse(CouponListWithBidResponse response) {
                if (response.isResult()) {

                    // The refresh indicator is stopped on any successful result, before the empty
                    // check can return.
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    // An empty result on a pull from the end means nothing more to load: a toast
                    // and page steps back. On a pull from the start, an empty result keeps the
                    // rows already shown.
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                        return;
                    }
                    // A pull from the start replaces the rows; any other mode appends to them.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());
                    // Every row, old and new, goes back to num "0", so a reload also discards
                    // quantities chosen earlier.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setNum("0");
                    }
                    // The adapter is built once over datas; later loads change that same list and
                    // only notify it.
                    if (adapter == null) {
                        adapter = new BuyCouponAdapter(getContext(), datas);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(BuyCouponActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the refresh indicator stops and a failed pull from the end
                // steps page back; datas is left as it was.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // bid is read from the launching Intent each time Volley asks for the body.
                params.put("bid", getIntent().getStringExtra("bid"));
                return params;
            }
        };
        // FWApplication's shared Volley queue sends the request and delivers its response to the
        // listeners above.
        FWApplication.queues.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return resets the selection; any other result keeps quantities and
        // total as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 546:
                    // Quantities go back to zero and the price label to its placeholder. jsonDatas
                    // and totalPrice are cleared along with them.
                    tvPrice.setText("支付金额");
                    jsonDatas.clear();
                    totalPrice = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setNum("0");
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
