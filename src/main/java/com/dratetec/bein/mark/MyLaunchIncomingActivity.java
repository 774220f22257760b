/*
 * Shows a pull-to-refresh list fetched page by page from the ActivityMyList endpoint. onCreate
 * finds the views, wires the listeners and starts the first fetch. Pulling down resets page to 0,
 * pulling up advances it, and each pull calls getDatas again. The success callback appends results
 * to datas, clearing it first on a pull from the start, and rolls page back when a pull-up brings
 * nothing or fails. The page, datas and adapter fields are state shared by the refresh listener
 * and both callbacks.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyLaunchIncomingAdapter;
import com.dratetec.bein.bean.ActivityMyListResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我发起活动的即将进行
 */
public class MyLaunchIncomingActivity extends BaseActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    /**
     * Zero-based page index sent with each request. The refresh listener changes it before a
     * fetch, and the callbacks restore it after an empty or failed pull-up.
     */
    private int page = 0;
    private MyLaunchIncomingAdapter adapter;
    /**
     * Holds every loaded page in order; the adapter is built over this list on the first non-empty
     * response.
     */
    private List<ActivityMyListResponse.ActivityMyList> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylaunch_incoming);
        initViews();
        setListeners();
        getDatas();
        // Each row opens LaunchRecordInfoActivity with an intent that has no extras, so the
        // clicked position is not passed on.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyLaunchIncomingActivity.this, LaunchRecordInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The inner list inside the refresh wrapper; item clicks and the adapter attach here
        // rather than to the wrapper.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.rela_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before fetching so getParams asks for the next page; for example, after
                // pages 0 and 1 have loaded, page becomes 2.
                page++;
                getDatas();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request=new JsonRequest("http://www.server.example:8080/ActivityMyList", ActivityMyListResponse.class,new Response.Listener<ActivityMyListResponse>(){
            @Override
            public void onResponse(ActivityMyListResponse response) {
                // Ends the spinner on every outcome so the widget can accept the next pull.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() == null || response.getResults().size() == 0) {
                    // An empty pull-up means no more pages. Page goes back by one so the next
                    // pull-up asks for the same page again; after 0, 1 and 2 have loaded, a pull
                    // to 3 that finds nothing returns page to 2.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                } else {
                    // A pull-down replaces the rows; any other mode appends this page after the
                    // rows already shown.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    // The adapter is created on the first non-empty result; later results only
                    // notify it.
                    if (adapter == null) {
                        adapter = new MyLaunchIncomingAdapter(getApplicationContext(), datas);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up undoes its increment the same way, so a retry asks for the same
                // page. A failed pull-down leaves page at 0.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }){
            // Makes every instance compare as equal to any other request.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                // Every page request sends count as 2 and type as 1, together with the session
                // fields from BeinApplication.
                params.put("count", "2");
                params.put("uid", BeinApplication.uid);
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("type", "1");
                return params;
            }
        };
        // Queues the request through the base class; the list changes only inside the callbacks
        // above.
        addRequest(request);
    }
}
