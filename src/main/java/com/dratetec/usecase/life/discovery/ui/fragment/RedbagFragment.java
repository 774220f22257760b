/*
 * Shows a paged list of red-packet entries in a pull-to-refresh ListView, fetched over Volley. The
 * visibility hint stores whether the page is shown, and onStart reads it to decide whether to open
 * a loading dialog and fetch. Pulling down resets the page to 1 and pulling up advances it.
 * getRedbagDatas sends the current page, and its callbacks either clear the shared list or append
 * to it, depending on the pull mode. A failed or empty pull-up steps the page back, so the next
 * pull-up asks for the same page again.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.RedbagListAdapter;
import com.dratetec.usecase.life.discovery.model.bean.RedbagRespone;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包列表
 */
public class RedbagFragment extends Fragment {

    private RedbagRespone.DataBean redBagInfo;
    private String redBagMoney;
    private FrameLayout coordLayout;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView list_view;
    private Dialog dialogIng;
    private RedbagListAdapter redbagListAdapter;

    /**
     * The adapter receives this list by reference, so the response handler changes it in place and
     * then only needs to call notifyDataSetChanged.
     */
    private List<RedbagRespone.DataBean> redbagDatas=new ArrayList<>();

    /**
     * One-based page sent to the server. Pull-down sets it to 1, pull-up raises it before the
     * request, and a failed or empty pull-up lowers it again.
     */
    private int page = 1;
    /**
     * Page size, kept as a string because it goes straight into the form parameters.
     */
    private String count = "10";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag simply mirrors the latest hint, so a fragment that was hidden when it started
        // does not fetch in onStart.
        if (isVisibleToUser) {
            mHasLoadedOnce = true;
        }else{
            mHasLoadedOnce = false;
        }
    }

    /**
     * Holds the last value passed to setUserVisibleHint and is read only by onStart.
     */
    private boolean mHasLoadedOnce = false;

    @Override
    public void onStart() {
        super.onStart();
        // Fetches only when the last visibility hint was true. The dialog created here is the one
        // that the response and error handlers close.
        if (mHasLoadedOnce) {
            // 加载数据的代码
            dialogIng = BeinUtils.createLoadingDialog(getActivity(), "正在加载");
            getRedbagDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.welfare_list,
                container, false);

        mPullToRefreshListView = (PullToRefreshListView) rootView
                .findViewById(R.id.bein_live_today_list_view);
        coordLayout=(FrameLayout)rootView.findViewById(R.id.framlayouy_all);
        list_view = mPullToRefreshListView.getRefreshableView();

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                page = 1;
                getRedbagDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request is queued, and getParams reads this field, so the
                // raised value is the page that gets sent.
                page++;
                getRedbagDatas();
            }
        });

        return rootView;
    }

    /**
     * 获取红包列表
     */
    public void getRedbagDatas() {
        JsonRequest redBagRequest = new JsonRequest(
                "http://www.appco.example/appco2/rest/appco/newredbag/list", RedbagRespone.class,
                new Response.Listener<RedbagRespone>() {

                    @Override
                    public void onResponse(RedbagRespone response) {
                        // Ends the pull indicator first, whatever the outcome, so the list can be
                        // pulled again.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView
                                    .onRefreshComplete();
                        }
                        if (response.isResult()) {
                            // An empty data list is treated like the end of the list, not as new
                            // content.
                            if(response.getData().size()!=0){
                                // Clears only for a pull-down, so a pull-up appends: page 2 adds
                                // its 10 entries after the first 10.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                    redbagDatas.clear();
                                }

                                redbagDatas.addAll(response.getData());

                                // Created on the first non-empty response, the adapter then keeps
                                // working over redbagDatas.
                                if (redbagListAdapter == null) {
                                    redbagListAdapter = new RedbagListAdapter(getActivity(),redbagDatas);
                                    list_view.setAdapter(redbagListAdapter);
                                } else {
                                    redbagListAdapter.notifyDataSetChanged();
                                }
                            }else{
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                    ToastUtils.show(getActivity(),R.string.load_completed);
                                    // Undoes the pull-up's increment. If page went from 2 to 3 and
                                    // page 3 came back empty, page returns to 2 and the next
                                    // pull-up asks for 3 again.
                                    page--;
                                }
                            }
                        } else {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getActivity(),R.string.load_completed);
                                page--;
                            }
                        }
                        BeinUtils.closeDialog(dialogIng);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView
                            .onRefreshComplete();
                }
                // Errors roll back a pull-up's page increment in the same way as an empty result.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
                ToastUtils.show(getActivity(), "红包列表失败");
                BeinUtils.closeDialog(dialogIng);
            }
        }) {
            // Every pair of requests compares equal, so none is ordered ahead of another in
            // Volley's queue.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", BeinLocalUserDataModel.getUid());
                // uid comes from the locally stored user, and type is fixed at 1 for this list.
                params.put("type","1");
                params.put("page", String.valueOf(page));
                params.put("count", count);
                return params;
            }
        };

        // The tag lets the shared queue cancel these requests as a group.
        redBagRequest.setTag("getRedbagListDatas");
        // 5 second timeout and one retry. Volley grows the timeout by timeout × multiplier, so the
        // retry waits 5000 + 5000 × 1.0 = 10 seconds.
        redBagRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
                1,
                1.0f));
        // The request runs asynchronously on the shared application queue, and its callbacks
        // arrive later on the main thread.
        FWApplication.queues.add(redBagRequest);

    }


}
