/*
 * Shows a paged list of orders fetched with type "4" in a pull-to-refresh list, and opens
 * OrderDetailActivity for a tapped row. onCreateView runs initViews, setListeners and a first
 * getDatas in that order, because the listeners and the response handler use the listView that
 * initViews sets. Pull-down resets page and pull-up advances it, and both then call getDatas. Its
 * Volley callback replaces or appends rows in datas and then refreshes the adapter.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.OrderRefundAdapter;
import com.dratetec.usecase.life.my.model.OrderResponse;
import com.dratetec.usecase.life.my.ui.activity.OrderDetailActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRefundFragment extends BaseFragment {
    private View view;
    PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private OrderRefundAdapter adapter;
    private List<OrderResponse.DataBean> datas = new ArrayList<>();
    /**
     * Zero means no page has been chosen yet. getParams sends it as page 1, and the first pull-up
     * lifts it to 2.
     */
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_order, container, false);
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        ButterKnife.inject(this, view);
        initViews();
        setListeners();
        getDatas();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = mPullToRefreshListView.getRefreshableView();
        // The adapter field outlives the view. When the view is recreated after data has loaded,
        // the existing adapter is attached to the new ListView. Before the first non-empty
        // response it is still null.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // From 0 or 1 this gives 2, and from 3 it gives 4. If that page comes back empty
                // or fails, the response handlers decrement page again.
                page = Math.max(page, 1) + 1;
                getDatas();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The list position is reduced by one before indexing datas, so position 1 maps to
                // the first order.
                intent.putExtra("oid", datas.get(position - 1).getOid());
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.shop.example/rest/app/neworder/orderList", OrderResponse.class,
                new Response.Listener<OrderResponse>() {
                    @Override
                    public void onResponse(OrderResponse response) {
                        // A false result flag ends any running refresh and toasts the server
                        // message, leaving datas and page unchanged.
                        if (response.isResult()) {
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                            // An empty answer to a pull-up means there are no more pages, so page
                            // is rolled back (for example 4 to 3) and the next pull-up asks for
                            // the same page. In other modes an empty answer clears the list.
                            if (response.getData().size() == 0) {
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                    ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                                    page--;
                                } else {
                                    datas.clear();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Only a pull-down replaces the old rows; other modes append the
                                // new page after the rows already shown.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                    datas.clear();
                                }
                                datas.addAll(response.getData());
                                // The adapter is built once, around datas, on the first non-empty
                                // page; later responses change datas and only notify.
                                if (adapter == null) {
                                    adapter = new OrderRefundAdapter(FWApplication.getContext(), datas);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                            ToastUtils.show(FWApplication.getContext(), response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up also rolls page back so that page is requested again; other
                // failures leave page as it is.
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
                Map<String, String> params = new HashMap<String, String>();
                // A page of 0 is sent as "1". rows fixes the page size at 10, and username and
                // accesstoken are read from BeinLocalUserDataModel each time getParams runs.
                if (page == 0) {
                    params.put("page", "1");
                } else {
                    params.put("page", String.valueOf(page));
                }
                params.put("rows", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("type", "4");
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound by ButterKnife.inject in onCreateView; adapter and datas stay
        // for the next view.
        ButterKnife.reset(this);
    }
}
