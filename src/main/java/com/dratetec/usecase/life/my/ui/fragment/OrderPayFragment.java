/*
 * Lists orders of the server's type "9" in a paged pull-to-refresh list, and opens the order
 * detail screen with type "1" when a row is tapped. Loading starts in onStart, but only when the
 * last visibility hint was true, so each start while visible reloads the list. Pulling down resets
 * the page to 1 and replaces the list. Pulling up increments the page and appends the results, and
 * moves the page back when it fails or returns nothing. A response whose result flag is false
 * shows the server's message and leaves the list unchanged.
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
import com.dratetec.usecase.life.my.adapter.OrderPayAdapter;
import com.dratetec.usecase.life.my.model.OrderResponse;
import com.dratetec.usecase.life.my.ui.activity.OrderDetailActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待付款
 */
public class OrderPayFragment extends BaseFragment {
    private View view;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private List<OrderResponse.DataBean> datas = new ArrayList<>();// list集合 数据源
    private OrderPayAdapter adapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Mirrors the last visibility hint; onStart fetches only while it is true.
     */
    private boolean mHasLoadedOnce;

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
        // initViews assigns listView, which setListeners uses for the click listener, so it must
        // come first.
        initViews();
        setListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs when the user comes back from another screen, so the list is requested
        // again with the current page value.
        if(mHasLoadedOnce){
            getDatas();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = mPullToRefreshListView.getRefreshableView();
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
                // position includes the header row of the pull-to-refresh list, so the list index
                // is position - 1.
                toOrderDetail.putExtra("oid", datas.get(position - 1).getOid());
                toOrderDetail.putExtra("type", "1");
                startActivity(toOrderDetail);
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://shop.example/api2/rest/app/neworder/orderList", OrderResponse.class, new Response.Listener<OrderResponse>() {
            @Override
            public void onResponse(OrderResponse response) {
                // The server's result flag comes first; only a true result changes the rows.
                if (response.isResult()) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    // An empty pull-up shows "load completed" and undoes the increment; an empty
                    // response in any other mode clears the rows.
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
                        return;
                    }
                    // Only a pull-down replaces the rows; every other mode appends the new page
                    // after the existing ones.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());
                    if (null == adapter) {
                        adapter = new OrderPayAdapter(getContext(), datas);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // The refresh indicator is also stopped on a rejected result, so the list does
                    // not stay in its refreshing state.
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
                // A failed pull-up undoes its increment so the same page can be requested again.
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
                params.put("page", String.valueOf(page));
                // Ten orders per page, so with page 3 the server is asked for the third group of
                // ten.
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("type", "9");
                return params;
            }
        };
        // The request goes straight onto the application-wide Volley queue.
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife's view bindings for this fragment once its view is destroyed.
        ButterKnife.reset(this);
    }
}
