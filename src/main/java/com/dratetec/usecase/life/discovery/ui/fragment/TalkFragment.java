/*
 * Shows a list of talk topics with swipe-to-refresh and endless scrolling, loading each page from
 * a REST endpoint through Volley. onCreateView injects the views and wires the listeners. A swipe
 * or onStart reloads page 1, and scrolling near the end sets isLoading, increments page and loads
 * the next page. The getDatas callbacks read isLoading to decide between appending a page and
 * replacing the list. The page counter, isLoading flag and datas list are shared by the listeners
 * and callbacks. Views are nulled in onDestroyView, so callbacks check swipeRefreshLayout first.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.TalkTopicAdapter;
import com.dratetec.usecase.life.discovery.model.bean.HotListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkFragment extends BaseFragment {


    private View view;
    private TalkTopicAdapter adapter;

    @InjectView(R.id.recyclerView) RecyclerView recyclerView;
    @InjectView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds every page shown so far. A refresh response clears it before adding, and a next-page
     * response appends to it.
     */
    private List<HotListResponse.DataBean> datas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    /**
     * True only while a scroll-triggered next-page request is in flight. It blocks further
     * next-page requests, and it tells the callbacks to append rather than replace the list.
     */
    public boolean isLoading = false;
    /**
     * Pages start at 1 here. A refresh and onStart reset the page to 1, a scroll load increments
     * it before the request, and a failed scroll load decrements it back.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_talk, container, false);
        // Injection must come before setListeners, which dereferences the injected fields.
        ButterKnife.inject(this, view);
        setListeners();
        return view;
    }

    @Override
    public void setListeners() {
        super.setListeners();

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Posted so the spinner is switched on after the view's current layout pass, covering the
        // initial load started in onStart.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // When the layout does not report refreshing, the call is only logged and no
                // reload happens.
                if (!swipeRefreshLayout.isRefreshing()) {
                    Log.d("TAG", "ignore manually update!");
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                    page = 1;
                    getDatas();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView,
                                                       int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("test", "StateChanged = " + newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx,
                                             int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("test", "onScrolled");
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // load the next page when scrolling down near the end of the list
                if (dy > 0
                        && lastVisibleItemPosition> adapter.getItemCount() - 3
                        && !isLoading) {
                    // With 10 items the threshold is 7, so a downward scroll that shows position 8
                    // or 9 loads the next page. Setting isLoading first stops the following scroll
                    // events from queuing the same page twice.
                    isLoading = true;
                    page ++;
                    getDatas();
                }
            }
        });

        // The scroll listener reads adapter only when a scroll happens, so creating the adapter
        // after registering the listener is fine.
        adapter = new TalkTopicAdapter(getActivity());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the started state reloads page 1. Because isLoading is normally false at
        // this point, the response replaces the list.
        page = 1;
        getDatas();
    }

    @Override
    public void getDatas(){
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/thread/talkList",
                HotListResponse.class,
                new Response.Listener<HotListResponse>() {
                    @Override
                    public void onResponse(HotListResponse response) {
                        // A null layout means onDestroyView has reset the views. The flag is
                        // cleared and the response is dropped.
                        if (swipeRefreshLayout == null) {
                            isLoading = false;
                            return;
                        }
                        // Success needs a true result and at least one item. In that case a
                        // next-page load only clears isLoading and appends, while a refresh clears
                        // datas and stops the spinner first.
                        if(response.isResult() == true&&response.getData()!=null&&response.getData().size()>0){
                            if (isLoading) {
                                isLoading = false;
                            } else {
                                datas.clear();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            datas.addAll(response.getData());
                            // The adapter is handed the whole accumulated list each time, not just
                            // the new page.
                            adapter.setDatas(datas);
                        }else {
                            // An empty or failed result ends the pending next-page load or stops
                            // the refresh spinner, then shows the server's message.
                            if (isLoading) {
                                isLoading = false;
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            ToastUtils.show(getActivity(), response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed next-page load rolls page back, so the next scroll asks for the same
                // page again. A failed refresh only stops the spinner, and only if the view still
                // exists.
                if (isLoading) {
                    isLoading = false;
                    page--;
                } else if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtils.show(getActivity(),"请求数据失败");
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the locally stored user id, the current page and a fixed page size of 10.
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", BeinLocalUserDataModel.uid);
                params.put("page",String.valueOf(page));
                params.put("count","10");
                return params;
            }
        };
        // Added straight to the shared Volley queue held by FWApplication.
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the injected views here is what the response callbacks test for after the view
        // is destroyed.
        ButterKnife.reset(this);
    }
}
