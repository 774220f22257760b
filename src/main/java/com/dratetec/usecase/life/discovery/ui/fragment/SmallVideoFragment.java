/*
 * Shows a two-column grid of short videos, loading pages of 15 from the server through
 * swipe-to-refresh and a scroll-triggered append. ButterKnife binds the views in onCreateView
 * before setListeners configures them, and unbinds them in onDestroyView. The isLoading flag
 * separates the two kinds of fetch. While it is set, a response appends and only clears the flag;
 * otherwise the response replaces the list and stops the refresh spinner. page is shared by both
 * paths and by item clicks, which pass it on to the video screen.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.dratetec.usecase.life.discovery.adapter.SmallVideoGridViewAdapter;
import com.dratetec.usecase.life.discovery.model.bean.SamllVideoResponse;
import com.dratetec.usecase.life.discovery.ui.activity.SmallVideoActivity;
import com.dratetec.utils.BeinSpaceItemDecoration;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallVideoFragment extends BaseFragment implements SmallVideoGridViewAdapter.OnItemClickLitener{

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private GridLayoutManager gridLayoutManager;
    private SmallVideoGridViewAdapter adapter;

    private int page = 1;
    /**
     * True only while a scroll-triggered append is in flight. It blocks further appends until a
     * response or an error clears it.
     */
    private boolean isLoading = false;
    private List<SamllVideoResponse.DataBean> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_small_video, container,
                false);
        // Binding must come before setListeners, which uses recyclerView and swipeRefreshLayout.
        ButterKnife.inject(this, view);
        setListeners();
        return view;
    }

    @Override
    public void setListeners() {
        super.setListeners();



        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        gridLayoutManager=new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Spacing comes from a dimension resource and is given a span count of 2 to match the
        // grid.
        recyclerView.addItemDecoration(new BeinSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_2),2));
        recyclerView.setLayoutManager(gridLayoutManager);

        //界面加载时显示正在刷新
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        //刷新加载数据
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A refresh that arrives while the spinner is not showing is ignored and only
                // logged.
                if(!swipeRefreshLayout.isRefreshing()){
                    Log.d("TAG", "ignore manually update!");
                    return;
                }
                swipeRefreshLayout.setRefreshing(true);
                // Pull-to-refresh reloads from page 1. Without isLoading set, the response
                // replaces the list.
                page = 1;
                getDatas();
            }
        });



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动状态变化时
                Log.d("test", "StateChanged = " + newState);
            }
            //滑动的时候
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("test", "onScrolled");
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

                // Appends when scrolling down near the end. With 15 items the threshold is 15 - 6
                // = 9, so the append fires once position 10 becomes the last visible item.
                if (dy > 0 && lastVisibleItem > adapter.getItemCount() - 6 && !isLoading) {
                    isLoading = true;
                    page ++;

                    getDatas();
                }
            }
        });


        adapter=new SmallVideoGridViewAdapter(getActivity());
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);



    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads page 1 on every start. isLoading is false here, so the result replaces the list.
        page = 1;
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request=new JsonRequest("http://www.appco.example/rest/appco/video/videoList",
                SamllVideoResponse.class, new Response.Listener<SamllVideoResponse>() {
            @Override
            public void onResponse(SamllVideoResponse response) {
                if (response.isResult()&&response.getData()!=null&&response.getData().size()>0) {
                    // An append keeps the current items. A refresh or the first load clears them
                    // and stops the spinner.
                    if (isLoading) {
                        isLoading = false;
                    } else {
                        datas.clear();
                        // The null check covers a response that arrives after onDestroyView has
                        // reset the bound views.
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }

                    datas.addAll(response.getData());
                    // Hands the whole accumulated list to the adapter after every change.
                    adapter.setDatas(datas);
                } else {
                    // A failed result or an empty page still clears the loading state but leaves
                    // page as it is. Only the error handler lowers page.
                    if (isLoading) {
                        isLoading = false;
                    } else {
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }
                    // The server's message is shown both for a failed result and for an empty
                    // page.
                    ToastUtils.show(getActivity(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (isLoading) {
                    isLoading = false;
                    // Rolls back the page that the append raised, so the next qualifying scroll
                    // requests the same page again.
                    page--;
                } else if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtils.show(getActivity(), "请求数据失败");
            }
        }){
            @Override
            public int compareTo(Object o) {
                // Every pair of requests compares equal in Volley's queue ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                // Page size 15 matches the count passed to SmallVideoActivity in onItemClick.
                params.put("count", "15");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null. Callbacks that run later rely on the null checks in
        // getDatas.
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent();
        intent.setClass(getActivity(), SmallVideoActivity.class);
        // Sends position as an int, while count and page go as strings. page holds the last page
        // requested, not necessarily the page that contains the clicked item.
        intent.putExtra("position",position);
        intent.putExtra("count","15");
        intent.putExtra("page",String.valueOf(page));
        startActivity(intent);
    }
}
