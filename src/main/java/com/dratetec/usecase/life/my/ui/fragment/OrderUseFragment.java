/*
 * Shows the signed-in user's orders in a pull-to-refresh list, fetched ten rows per page from a
 * remote order list service. A pull-down sets page to 1 and a pull-up raises it; both then call
 * getDatas, which queues a Volley request. When the reply arrives, the list's current pull mode
 * decides whether rows replace or extend datas, and whether page is stepped back after an empty
 * page or a failure. A load on start happens only while setUserVisibleHint has last reported the
 * fragment as visible. Tapping a row opens the order detail screen for that row's order id.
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
import com.dratetec.usecase.life.my.adapter.OrderUseAdapter;
import com.dratetec.usecase.life.my.model.OrderResponse;
import com.dratetec.usecase.life.my.ui.activity.OrderDetailActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUseFragment extends BaseFragment {

    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Mirrors the latest isVisibleToUser value rather than recording a past load; onStart reads it
     * to decide whether to fetch.
     */
    private boolean mHasLoadedOnce;

    private OrderUseAdapter adapter;
    private ListView listView;
    /**
     * The adapter is built over this same list object, so the list is only ever cleared and
     * refilled in place, never reassigned.
     */
    private List<OrderResponse.DataBean> datas = new ArrayList<>();
    /**
     * One-based page number read by getParams when the request is sent; pull-up raises it before
     * fetching, and the handlers lower it again when that page brings nothing.
     */
    private int page = 1;


    private View view;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mHasLoadedOnce = true;
        } else {
            mHasLoadedOnce = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_order, container, false);
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        initViews();
        setListeners();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the fragment is hidden when onStart runs, no request is made here; a later pull is
        // then the only thing that loads the list.
        if (mHasLoadedOnce) {
            getDatas();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = mPullToRefreshListView.getRefreshableView();
        // The adapter field is not cleared in onDestroyView, so a recreated view is given the
        // existing adapter and shows the rows already held.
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
                page++;
                getDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent toOrderDetail = new Intent(getContext(), OrderDetailActivity.class);
                // position 0 is the pull-to-refresh header row
                toOrderDetail.putExtra("oid", datas.get(position - 1).getOid());
                toOrderDetail.putExtra("type", "2");
                startActivity(toOrderDetail);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // A new request object is built on each call, and the page value is taken only when Volley
        // asks for the parameters. The callbacks run after getDatas has returned.
        JsonRequest request = new JsonRequest("https://www.shop.example/api2/rest/app/neworder/orderList",
                OrderResponse.class, new Response.Listener<OrderResponse>() {
            @Override
            public void onResponse(OrderResponse response) {
                if (response.isResult()) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();

                    }
                    if (response.getData().size() != 0) {
                        // A pull-down replaces the list and a pull-up appends to it; for example,
                        // page 1 with 10 rows followed by page 2 with 4 rows leaves 14 entries.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datas.clear();
                        }
                        datas.addAll(response.getData());

                        if (adapter == null) {
                            adapter = new OrderUseAdapter(getContext(), datas);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {

                        // An empty page after a pull-up means there is nothing more to load.
                        // Rolling back from page 3 to 2 makes the next pull-up ask for page 3
                        // again.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        } else {
                            // An empty reply in any other mode means there are no orders, so the
                            // list is emptied and the adapter, if one exists, redraws.
                            datas.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                } else {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();

                    }
                    // The server's own message is shown, and only a pull-up's page increment is
                    // undone; rows already listed stay.
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only stops the spinner and undoes a pull-up's increment. Nothing
                // is shown to the user.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                // Ten rows per page; type is always sent as 8 for this list.
                params.put("rows", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("type", "8");

                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
