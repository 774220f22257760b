/*
 * Shows a paged list fetched from the server in a pull-to-refresh ListView, loading it the first
 * time the fragment starts while it is marked visible to the user. Pulling down resets page to 1
 * and pulling up advances it, and both then call getNectarDatas. Its Volley callbacks read the
 * list view's current mode to decide whether to replace or append rows in dataBeen, and whether to
 * step page back. dataBeen is the one list the adapter is built on, so it is changed in place, and
 * after the first response the adapter is only notified.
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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.NectarListAdapter;
import com.dratetec.usecase.life.discovery.model.bean.NectarRespone;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 描述：花蜜列表
 * <p>
 */
public class NectarFragment extends Fragment {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView list_view;

    /**
     * One-based page number sent to the server. Only the refresh callbacks change it, and
     * getNectarDatas steps it back when a pull-up brings nothing or fails.
     */
    private int page = 1;
    private String count = "10";

    private NectarListAdapter nectarListAdapter;
    private List<NectarRespone.DataBean> dataBeen = new ArrayList<>();
    private Dialog dialogIng;
    /**
     * Holds the latest setUserVisibleHint value. onStart loads only while it is true, so a
     * fragment that becomes visible after it has started does not load until its next onStart.
     */
    private boolean mHasLoadedOnce = false;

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
    public void onStart() {
        super.onStart();
        if (mHasLoadedOnce) {
            // The dialog is kept in a field so that either Volley callback can close it.
            dialogIng = BeinUtils.createLoadingDialog(getActivity(), "正在加载");
            getNectarDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welfare_list, container, false);
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.bein_live_today_list_view);
        list_view = mPullToRefreshListView.getRefreshableView();

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                page = 1;
                // The response arrives while the view reports PULL_FROM_START, so the old rows are
                // replaced by page 1.
                getNectarDatas();
            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                page++;
                // The response arrives while the view reports PULL_FROM_END, so this page is
                // appended to the rows already shown.
                getNectarDatas();
            }
        });

        return view;
    }

    public void getNectarDatas() {
        JsonRequest request = new JsonRequest("http://www.host.example/v2/rest/api/newredbag/list", NectarRespone.class, new Response.Listener<NectarRespone>() {
            @Override
            public void onResponse(NectarRespone response) {
                // Ends the pull animation first, so it stops whatever the outcome below.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.isResult() && response.getData().size() != 0) {
                    // A pull-down replaces the rows. A pull-up keeps them, and the new page is
                    // added after them.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        dataBeen.clear();
                    }
                    dataBeen.addAll(response.getData());
                    // The adapter holds dataBeen itself, so once it exists a notify is enough to
                    // show the changed rows.
                    if (nectarListAdapter == null) {
                        nectarListAdapter = new NectarListAdapter(getActivity(), dataBeen);
                        list_view.setAdapter(nectarListAdapter);
                    } else {
                        nectarListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty or unsuccessful page on a pull-up means nothing more is left, so
                    // the toast says so and page drops back. For example, if page 3 is empty, page
                    // returns to 2 and the next pull-up asks for 3 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getActivity(), R.string.load_completed);
                        page--;
                    }
                }
                BeinUtils.closeDialog(dialogIng);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Undoes the increment made by onPullUpToRefresh, so the failed page is requested
                // again on the next pull-up. A pull-down has already set page to 1.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
                ToastUtils.show(getActivity(), "花蜜列表失败");
                BeinUtils.closeDialog(dialogIng);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Parameters are built from the fields each time this runs, so the page sent is
                // the value page holds at that moment.
                params.put("uid", BeinLocalUserDataModel.getUid());
                params.put("type", "2");
                params.put("page", String.valueOf(page));
                params.put("count", count);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The tag lets a caller cancel this request through the queue's cancelAll with the same
        // string.
        request.setTag("getNectarListDatas");
        // Uses a 5000 ms timeout with one retry. Volley adds the timeout times the 1.0 multiplier
        // for the retry, so the retry waits 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(request);
    }

}
