/*
 * Shows a paged list of orders for the order type given in the "type" argument, with pull-down
 * reload, pull-up for the next page and tap-through to order detail. onCreateView reads type,
 * builds the views, sets the listeners and asks for page 0. getDatas sends the user name, access
 * token, type and page; its listener appends results to datas, or replaces them on a pull-down,
 * and the adapter draws that list. A tapped row opens InfoOrderActivity with that row's order id.
 * page is moved before each pull request and moved back after an empty or failed pull-up.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import java.util.Map;

/**
 * 我的订单---全部子项fragment
 */
public class MyOrderAllSubFragment extends BaseFragment {

    private View inflateSub;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private MyOrderAllSubAdapter adapter;

    private String clasz, type;
    /**
     * Zero-based page index sent with each request; pull-down resets it to 0 and pull-up adds 1
     * before the request.
     */
    private int page = 0;
    /**
     * The adapter and the item click both read this list, so row positions map onto it.
     */
    private ArrayList<OrderListResponse.OrderList> datas = new ArrayList<OrderListResponse.OrderList>();
    private String fid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateSub = inflater.inflate(R.layout.bein_myorderall_sub, container, false);
        // type is passed to both the adapter and the request parameters.
        type = getArguments().getString("type");
        initViews();
        setListeners();
        getDatas();
        return inflateSub;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) inflateSub.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();

    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down starts over at page 0, and its response replaces datas because the
                // mode is PULL_FROM_START.
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up asks for the next page, and its response is appended.
                page++;
                getDatas();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the first order gives position 1, which reads datas.get(0); the same
                // order id is put under both the "oid" and "recognise" extras.
                Intent intent = new Intent(getContext(), InfoOrderActivity.class);
                // the pull-to-refresh header takes list position 0
                String oid = datas.get(position - 1).getOrderid();
                intent.putExtra("oid", oid);
                intent.putExtra("recognise", oid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.shop.example/api2/rest/shop/neworder/orderList", OrderListResponse.class, new Response.Listener<OrderListResponse>() {
            @Override
            public void onResponse(OrderListResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Non-empty results replace the list on a pull-down and are appended otherwise. An
                // empty result only does something on a pull-up, where it shows the end-of-list
                // toast and undoes the increment; an empty pull-down keeps the current list.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    if (adapter == null) {
                        // The adapter is created on the first non-empty response and given type
                        // along with datas; later responses only notify it.
                        adapter = new MyOrderAllSubAdapter(getActivity(), type, datas);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up undoes its increment, so the next pull-up asks again for the
                // same page.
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
                // page is read when getParams runs; no count is sent with this request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("type", type);
                params.put("page", String.valueOf(page));
                return params;
            }
        };
        addRequest(request);
    }

}
