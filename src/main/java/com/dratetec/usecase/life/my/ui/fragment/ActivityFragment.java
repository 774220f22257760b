/*
 * Shows the signed-in user's subscribed activities in a pull-to-refresh list, loaded page by page
 * through a Volley JSON request. onCreateView inflates the layout and then runs initViews,
 * setListeners and getDatas in that order, because the listeners and the request callbacks use the
 * views that initViews finds. A shared page counter drives paging: pull-down resets it, pull-up
 * advances it, and the callbacks roll it back when a pull-up brings nothing. Requests are tagged
 * with the fragment so that onDestroyView can cancel them.
 */
package com.dratetec.usecase.life.my.ui.fragment;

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
import com.dratetec.usecase.life.my.adapter.ActivityAdapter;
import com.dratetec.usecase.life.my.model.SubscribeActivityResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订阅界面
 */

public class ActivityFragment extends BaseFragment {
    PullToRefreshListView mPullToRefreshListView;

    private View view;
    private ListView listView;
    /**
     * The adapter holds this same list, so the rows change by clearing or appending here and then
     * calling notifyDataSetChanged.
     */
    private List<SubscribeActivityResponse.DataBean> datas = new ArrayList<>();
    private ActivityAdapter activityAdapter;
    /**
     * 1-based page number sent with each request. Pull-down resets it, pull-up advances it, and a
     * rollback in the callbacks moves it back.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_activity, container, false);
        ButterKnife.inject(this, view);

        initViews();

        setListeners();

        getDatas();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        // The adapter field survives after the view is destroyed, so a recreated view gets the
        // rows already loaded straight away instead of waiting for the next reply.
        if (activityAdapter != null) {
            listView.setAdapter(activityAdapter);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                //这里请求下拉数据
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter is advanced before the request so that getParams sends the next
                // page; the callbacks undo this if that page is empty or fails.
                page++;
                //这里请求上拉数据
                getDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.service.example/token/app/sub/activity_new", SubscribeActivityResponse.class, new Response.Listener<SubscribeActivityResponse>() {
            @Override
            public void onResponse(SubscribeActivityResponse response) {
                // The refresh state is ended first so that a pull does not stay in progress after
                // any reply.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.isResult() && response.getData().size() != 0) {
                    // A pull-down replaces the rows; any other mode appends, so pages pile up in
                    // order.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());
                    // The adapter is built on the first non-empty page and bound to datas itself.
                    if (activityAdapter == null) {
                        activityAdapter = new ActivityAdapter(getActivity(), datas);
                        listView.setAdapter(activityAdapter);
                    } else {
                        activityAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed or empty reply during a pull-up means there are no more pages. For
                    // example, with page 3 shown, a pull-up sends 4 and nothing comes back, so the
                    // toast shows and page returns to 3; the next pull-up asks for 4 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getActivity(), R.string.load_completed);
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
                // A failed pull-up rolls the counter back in the same way; a failed pull-down
                // leaves the current rows as they are.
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
                Map<String, String> map = new HashMap<>();
                // Volley reads this when it builds the request body, so the page value is the one
                // current at send time; count fixes the page size at ten rows.
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return map;
            }
        };
        // The fragment itself is the tag that cancelAll matches in onDestroyView.
        request.setTag(this);
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops reply callbacks from reaching the list view after the view is
        // gone.
        FWApplication.queues.cancelAll(this);
        ButterKnife.reset(this);
    }
}
