/*
 * Shows a pull-to-refresh list screen for one business, whose id comes from the "bid" extra of the
 * launching intent, and requests its details from the BusinessInfo endpoint. onCreate runs
 * initViews, setListeners and getDatas in that order. initViews must come first because the
 * refresh listener and both response callbacks use mPullToRefreshListView, and getParams reads
 * bid. A pull-down resets page to 0 and a pull-up increments it before refetching. A response has
 * its content handed to ZlibUtils.decompress and closes the refresh indicator, while an error also
 * undoes a pull-up's page increment.
 */
package com.dratetec.bein.city;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.BusinessListViewAdapter;
import com.dratetec.bein.bean.Business;
import com.dratetec.bein.bean.BusinessInfoResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.ZlibUtils;
import com.telribex.libs.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusinessDetailActivity extends BaseActivity {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private BusinessListViewAdapter adapter;
    /**
     * Page index shared by the refresh listener and the error handler: a pull-up raises it by one
     * before the request, and a failed pull-up lowers it again.
     */
    private int page = 0;
    private ArrayList<Business> datas = new ArrayList<>();

    /**
     * Business id taken from the "bid" extra; it stays null when the extras or that key are
     * absent, and getParams puts the value under "bid" as it is.
     */
    private String bid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        // The null check on bundle is needed because getExtras returns null when the intent
        // carries no extras.
        if(bundle != null && bundle.containsKey("bid"))
             bid = bundle.getString("bid");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                page++;
                getDatas();
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();
        String url ="http://www.server.example:8080/BussinessInfo";
        JsonRequest request = new JsonRequest(url, BusinessInfoResponse.class, new Response.Listener<BusinessInfoResponse>() {
            @Override
            public void onResponse(BusinessInfoResponse response) {
                LogUtils.v(BusinessDetailActivity.class,"response content = " + response.getContent());
                LogUtils.v(BusinessDetailActivity.class,"response bid = " + response.getBid());
                ZlibUtils.decompress(response.getContent());


                // Closes the pull indicator only when a pull is in progress, since getDatas also
                // runs from onCreate with no pull.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // Only a failed pull-up rolls page back, so the next pull-up asks for the same
                // page again; e.g. page 2, pull-up makes 3, error returns it to 2.
                if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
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
                // Builds the request parameters from bid alone.
                Map<String, String> params = new HashMap<>();
                params.put("bid", bid);
                return params;
            }
        };
        addRequest(request);
    }
}
