/*
 * Shows the user's orders in a paged pull-to-refresh list and opens the order screen when a row is
 * tapped. onCreateView inflates the layout, wires the views and refresh listeners, then loads page
 * 0 at once. Pulling down resets the page to 0 and replaces the list. Pulling up increments the
 * page and appends the results. A pull-up that fails or returns nothing moves the page back, so
 * the next pull-up asks for the same page again.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.MyOrderAllSubAdapter;
import com.dratetec.usecase.life.my.model.OrderListResponse;
import com.dratetec.usecase.life.my.ui.activity.InfoOrderActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单分类页面
 */
public class OrderCategoryFragment extends BaseFragment {
    private View viewOrder;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;

    /**
     * Read from the "fid" argument in onCreate; it stays null when no arguments are supplied.
     */
    private String fid;
    private List<OrderListResponse.OrderList> datas = new ArrayList<>();// list集合 数据源
    /**
     * Zero-based page sent with each request; it is changed only by the refresh listeners and the
     * rollback on empty or failed pull-ups.
     */
    private int page = 0;
    /**
     * Passed to the adapter's constructor; the request sends its own fixed "1" for the type.
     */
    private String type = "1";
    private MyOrderAllSubAdapter orderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fid = getArguments().getString("fid");
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        // viewOrder must already be inflated, since every lookup here searches it; onCreateView
        // calls this directly after inflating.
        viewOrder.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mPullToRefreshListView = (PullToRefreshListView) viewOrder.findViewById(R.id.pull_to_refresh_list_view);
        // The adapter and the click listener go on the inner ListView, where the pull-to-refresh
        // widget adds a header row.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewOrder = inflater.inflate(R.layout.bein_fragment_order_category2, container, false);
        // initViews must run before setListeners and the click listener below, because it assigns
        // mPullToRefreshListView and listView, which both of them use.
        initViews();
        setListeners();
        getDatas();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), InfoOrderActivity.class);
                // position includes the header row, so a tap at position 1 maps to datas index 0.
                String orderid = datas.get(position - 1).getOrderid();
                intent.putExtra("oid", orderid);
                // The same order id is sent under both extras.
                intent.putExtra("recognise", orderid);
                startActivity(intent);
            }
        });
        return viewOrder;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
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
        JsonRequest request = new JsonRequest("http://shop.example/api2/rest/app/neworder/orderList", OrderListResponse.class, new Response.Listener<OrderListResponse>() {
            @Override
            public void onResponse(OrderListResponse response) {
                // The refresh indicator is stopped on every response, before the early return for
                // an empty page.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() == null || response.getResults().size() == 0) {
                    // An empty pull-up shows "load completed" and undoes the increment; for
                    // example, if page goes from 2 to 3 and comes back empty, it returns to 2.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                // Only a pull-down replaces the rows; every other mode appends the new page after
                // the existing ones.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    datas.clear();
                }
                datas.addAll(response.getResults());
                if (null == orderAdapter) {
                    orderAdapter = new MyOrderAllSubAdapter(getActivity(), type, datas);
                    listView.setAdapter(orderAdapter);
                } else {
                    orderAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up undoes its increment; a failed pull-down keeps page at 0 and
                // keeps the old rows.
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
                // page is read when the request is sent, so the value that the refresh listener
                // set just before getDatas is the one used; count asks for four orders per page.
                params.put("page", String.valueOf(page));
                params.put("count", "4");
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("type", "1");
                return params;
            }
        };
        // The request is queued through the base class's addRequest.
        addRequest(request);
    }

}
