/*
 * Lists activities in a pull-to-refresh list through ForeshowLiveAdapter, fetched from the
 * activityList endpoint with status "2". A load starts in onStart when the latest visibility hint
 * was true, with a loading dialog, and also on each pull gesture, without a new dialog. Responses
 * either replace the list (pull-down) or append to it, and both callbacks end the refresh and
 * close the dialog. The page counter is reset, increased and stepped back by the gestures and the
 * responses.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dratetec.usecase.life.discovery.adapter.ForeshowLiveAdapter;
import com.dratetec.usecase.life.discovery.model.bean.MonthActivityResponse;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class MonthNoticeFragment extends Fragment {
    private ListView list_view;
    private ForeshowLiveAdapter foreshowLiveAdapter;
    private PullToRefreshListView mPullToRefreshListView;

    /**
     * One-based page counter: pull-down resets it to 1, pull-up increases it, and an empty or
     * failed pull-up steps it back.
     */
    private int page = 1;
    /**
     * Dialog created in onStart and closed by whichever callback finishes the request.
     */
    private Dialog dialogIng;

    private List<MonthActivityResponse.DataBean> dataBeanList = new ArrayList<>();

    public MonthNoticeFragment() {
        // Required empty public constructor
    }


    /**
     * The flag follows the latest visibility hint, true while visible and false once hidden, so it
     * reflects visibility rather than a finished load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 对用户可见
        if (isVisibleToUser) {
            mHasLoadedOnce = true;
        } else { // 对用户不可见
            mHasLoadedOnce = false;
        }
    }

    private boolean mHasLoadedOnce = false;

    @Override
    public void onStart() {
        super.onStart();
        // Becoming visible later does not fetch by itself; the flag is checked only here when the
        // fragment starts.
        if (mHasLoadedOnce) {
            dialogIng = BeinUtils.createLoadingDialog(getContext(), "正在加载");
            getForeshowLiveListDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_month_notice, container, false);
        mPullToRefreshListView = (PullToRefreshListView) inflate.findViewById(R.id.bein_live_today_list_view);
        list_view = mPullToRefreshListView.getRefreshableView();
        // Gesture-triggered loads reuse the same request path but do not create a loading dialog.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getForeshowLiveListDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getForeshowLiveListDatas();
            }
        });


        return inflate;
    }

    /*
    * 获取近期的 月活动
    *
    * */
    public void getForeshowLiveListDatas() {
        JsonRequest foreshowLiveRequest = new JsonRequest("http://www.app-host.example/api2/rest/app/newactivity/activityList", MonthActivityResponse.class, new Response.Listener<MonthActivityResponse>() {
            @Override
            public void onResponse(MonthActivityResponse response) {

                // Ends the refresh indicator before the data is examined.
                if (mPullToRefreshListView.isRefreshing()) {// 关闭下拉刷新
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A response counts as data only if its result flag is true and its list is
                // non-empty; anything else falls to the empty branch.
                if (response.isResult() && response.getData() != null && response.getData().size() != 0) {

                    // A pull-down replaces the existing activities; a pull-up appends to them.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        dataBeanList.clear();
                    }

                    dataBeanList.addAll(response.getData());

                    // The adapter is created once around dataBeanList; later pages only notify it
                    // because the list is changed in place.
                    if (foreshowLiveAdapter == null) {
                        foreshowLiveAdapter = new ForeshowLiveAdapter(dataBeanList, getContext());
                        list_view.setAdapter(foreshowLiveAdapter);
                    } else {
                        foreshowLiveAdapter.notifyDataSetChanged();
                    }

                } else {        // 未获取到数据
                    // An empty pull-up shows the load-completed toast and undoes the increment.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }
                // Closes the dialog after both the data branch and the empty branch.
                BeinUtils.closeDialog(dialogIng);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure ends any refresh, steps a failed pull-up page back, shows a toast and
                // closes the loading dialog.
                if (mPullToRefreshListView.isRefreshing()) {
                    // The page is stepped back only while a refresh is showing, so a failure of
                    // the onStart load leaves page unchanged.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        page--;
                    }
                    mPullToRefreshListView.onRefreshComplete();
                }
                ToastUtils.show(getContext(), "预告列表失败");
                BeinUtils.closeDialog(dialogIng);
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Only the status filter "2" is sent with the request.
                params.put("status", "2");
                return params;
            }
        };

        // The tag lets RequestQueue.cancelAll with the same tag match this request.
        foreshowLiveRequest.setTag("getForeshowLiveListDatas");
        // Allows 5000 ms for the first attempt, with Volley's default retries and backoff
        // multiplier.
        foreshowLiveRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        FWApplication.queues.add(foreshowLiveRequest);
    }


}
