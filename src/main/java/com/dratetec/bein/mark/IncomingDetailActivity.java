/*
 * Shows a paged list of income records fetched from the server, where pulling down reloads page 0
 * and pulling up asks for the next page. onCreate finds the views, attaches the refresh listener,
 * then calls getDatas for the first load. getDatas posts a request whose parameters are read when
 * Volley builds the body. Its response listener either replaces or extends the datas list that
 * backs an adapter created on first use. The page counter is shared by the refresh callbacks and
 * the request callbacks, and the request callbacks step it back when a load-more returns nothing
 * or fails, so the next pull-up asks for the same page again.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyIncomingSubAdapter;
import com.dratetec.bein.bean.IncomingInfoResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收入明细
 */

public class IncomingDetailActivity extends BaseActivity {

    /**
     * The adapter keeps this same list object, so it is cleared and refilled in place and
     * notifyDataSetChanged then picks up the change.
     */
    private List<IncomingInfoResponse.IncomingInfo> datas = new ArrayList<>();
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private MyIncomingSubAdapter detailAdapter;
    /**
     * Zero-based page index sent as the "page" parameter: pull-down sets it to 0 and pull-up
     * increments it before requesting.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming_detail);

        // Order matters: initViews assigns mPullToRefreshListView and listView, which setListeners
        // and getDatas then use.
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The inner ListView that receives the adapter once the first non-empty result arrives.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request is sent so that getParams reads the new value. If
                // the load returns nothing or fails, the callbacks decrement it again.
                page++;
                getDatas();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://api.example:8080/IncomingInfo"
                , IncomingInfoResponse.class
                , new Response.Listener<IncomingInfoResponse>() {
            @Override
            public void onResponse(IncomingInfoResponse response) {
                // Ends the pull animation. The first load from onCreate is not started by a pull,
                // so the check skips it.
                if (mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                // Missing or empty results count as end of data only for a pull-up. For example,
                // if page 3 comes back empty, the user sees the load-completed toast and page
                // returns to 2, so the next pull-up asks for 3 again.
                if (response.getResults() == null || response.getResults().size() == 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                } else {
                    // A pull-down replaces the list, and any other mode appends the new rows after
                    // the existing ones.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    // The adapter is created on the first non-empty result and is reused after
                    // that.
                    if (detailAdapter == null) {
                        detailAdapter = new MyIncomingSubAdapter(getApplicationContext(), datas);
                        listView.setAdapter(detailAdapter);
                    } else {
                        detailAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                // A failed load-more undoes its increment. A failed pull-down leaves page at 0.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }) {
            // Every request of this kind compares as equal in ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Builds the form body from the current page plus the user name and access token
                // held statically by BeinApplication.
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                return params;
            }
        };
        addRequest(request);


    }
}
