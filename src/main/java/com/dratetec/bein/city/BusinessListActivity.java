/*
 * Shows a pull-to-refresh list of businesses, activities or recommendations, chosen by the
 * "cateid" extra, and opens the matching detail screen when a row is tapped. onCreate reads the
 * title, fid and cateid extras, wires the listeners, then starts the first load. getDatas switches
 * on cateid to one of three loaders, each sending fid, page, a count of 10 and the user's city.
 * Each loader fills its own list and adapter: a pull-down response replaces the list, other
 * responses append, and the adapter is created on the first data and only notified afterwards.
 * page is shared state, set by the pull gestures before a request and stepped back by an empty or
 * failed pull-up.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.ActivityListViewAdapter;
import com.dratetec.bein.adapter.BusinessListViewAdapter;
import com.dratetec.bein.adapter.RecommendListViewAdapter;
import com.dratetec.bein.bean.Activity;
import com.dratetec.bein.bean.ActivityResponse;
import com.dratetec.bein.bean.Business;
import com.dratetec.bein.bean.BusinessResponse;
import com.dratetec.bein.bean.Recommend;
import com.dratetec.bein.bean.RecommendResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.SwipeBackActivity;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusinessListActivity extends SwipeBackActivity {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private BusinessListViewAdapter businessAdapter;
    private ActivityListViewAdapter activityAdapter;
    private RecommendListViewAdapter recommendAdapter;
    /**
     * Zero-based page index sent with every list request; pull-down sets it to 0, pull-up adds
     * one, and an empty or failed pull-up subtracts one.
     */
    private int page = 0;
    /**
     * Each category keeps its own backing list, and only the one chosen by cateid is filled. The
     * list object is handed to its adapter, and later loads change it in place before
     * notifyDataSetChanged is called.
     */
    private ArrayList<Business> businessDatas = new ArrayList<>();
    private ArrayList<Activity> activityDatas = new ArrayList<>();
    private ArrayList<Recommend> recommendDatas = new ArrayList<>();
    /**
     * Category from the "cateid" extra: "1" selects activities, "2" selects recommendations, and
     * "0" or any other value selects businesses; both getDatas and the row click switch on it.
     */
    private String cateid;
    /**
     * Value of the "fid" extra, sent with every list request and passed to the business and
     * activity detail screens and to the activity and recommendation adapters.
     */
    private String fid;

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
        // Each extra is read only if present, so a missing title leaves the layout's own text in
        // place.
        if (bundle != null && bundle.containsKey("title")) {
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(bundle.getString("title"));
        }
        if (bundle != null && bundle.containsKey("fid")) {
            fid = bundle.getString("fid");
        }

        if (bundle != null && bundle.containsKey("cateid")) {
            cateid = bundle.getString("cateid");
        }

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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rows are read at position - 1, which treats position 0 as a header row; tapping
                // the first data row gives position 1 and reads index 0.
                switch (cateid) {
                    // Case "0" falls through to default, so any unknown category also opens the
                    // business detail screen.
                    case "0":
                    default:
                        Intent intent = new Intent();
                        intent.setClass(BusinessListActivity.this, InfoBussinessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bid", businessDatas.get(position - 1).getBid());
                        bundle.putString("fid", fid);
                        intent.putExtras(bundle);
                        BusinessListActivity.this.startActivity(intent);
                        break;
                    case "1":
                        Intent intent1 = new Intent();
                        intent1.setClass(BusinessListActivity.this, InfoActivityActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("tid", activityDatas.get(position - 1).getTid());
                        bundle1.putString("fid", fid);
                        intent1.putExtras(bundle1);
                        BusinessListActivity.this.startActivity(intent1);
                        break;
                    case "2":
                        Intent intent2 = new Intent();
                        intent2.setClass(BusinessListActivity.this, InfoRecommendActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("tid", recommendDatas.get(position - 1).getTid());
                        // Recommendations carry their own fid, so this branch forwards the item's
                        // fid instead of the screen's.
                        bundle2.putString("fid", recommendDatas.get(position - 1).getFid());
                        intent2.putExtras(bundle2);
                        BusinessListActivity.this.startActivity(intent2);
                        break;
                }
            }
        });

        findViewById(R.id.iv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps the list back to its first row.
                listView.setSelection(0);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        String url;
        // Uses the same category mapping as the row click handler, so a new category must be added
        // to both switches.
        switch (cateid) {
            case "0":
            default:
                url = "http://www.server.example:8080/BussinessList";
                getBusinessDatas(url);
                break;
            case "1":
                url = "http://www.server.example:8080/ActivityList";
                getActivityDatas(url);
                break;
            case "2":
                url = "http://www.server.example:8080/RecommendList";
                getRecommendDatas(url);
                break;
        }
    }

    /**
     * Loads one page of businesses and merges it into businessDatas, creating businessAdapter on
     * first data.
     */
    private void getBusinessDatas(String url) {
        JsonRequest request = new JsonRequest(url, BusinessResponse.class, new Response.Listener<BusinessResponse>() {
            @Override
            public void onResponse(BusinessResponse response) {
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getCurrentMode() = " + mPullToRefreshListView.getCurrentMode());
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getMode() = " + mPullToRefreshListView.getMode());
                LogUtils.v("BusinessListActivity", "response size = " + (response.getResults() == null ? 0 : response.getResults().size()));
                // Closes the pull indicator only when a pull started this load, since the first
                // load from onCreate runs without one.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A null or empty result leaves the current list and adapter untouched.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    // Only a pull-down clears the list first, so its result replaces the old rows,
                    // while a pull-up result is appended after them.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        businessDatas.clear();
                    }
                    businessDatas.addAll(response.getResults());
                    // The adapter is created and attached on the first non-empty result; later
                    // results only notify it, so the list keeps its scroll position.
                    if (businessAdapter == null) {
                        businessAdapter = new BusinessListViewAdapter(BusinessListActivity.this, businessDatas);
                        listView.setAdapter(businessAdapter);
                    } else {
                        businessAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty pull-up means there are no more pages: the user sees the
                    // load-completed toast and page steps back. For example, with pages 0 to 2
                    // loaded, a pull-up asks for 3, gets nothing, and page returns to 2, so the
                    // next pull-up asks for 3 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A failed pull-up rolls page back so the page is not skipped; a failed pull-down
                // keeps page at 0.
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
                // page is read here when the parameters are built, so it carries the value the
                // pull listener set before getDatas; count fixes the page size at 10, and city
                // comes from UserUtils.
                Map<String, String> params = new HashMap<>();
                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("city", UserUtils.getCityloc());
                return params;
            }
        };
        addRequest(request);
    }


    /**
     * Same flow as getBusinessDatas but for activities: it fills activityDatas and builds an
     * ActivityListViewAdapter that also receives fid.
     */
    private void getActivityDatas(String url) {
        JsonRequest request = new JsonRequest(url, ActivityResponse.class, new Response.Listener<ActivityResponse>() {
            @Override
            public void onResponse(ActivityResponse response) {
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getCurrentMode() = " + mPullToRefreshListView.getCurrentMode());
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getMode() = " + mPullToRefreshListView.getMode());
                LogUtils.v("BusinessListActivity", "response size = " + (response.getResults() == null ? 0 : response.getResults().size()));
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() != null && response.getResults().size() != 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        activityDatas.clear();
                    }
                    activityDatas.addAll(response.getResults());
                    if (activityAdapter == null) {
                        // The adapter also takes the screen's fid in addition to the shared list.
                        activityAdapter = new ActivityListViewAdapter(BusinessListActivity.this, activityDatas, fid);
                        listView.setAdapter(activityAdapter);
                    } else {
                        activityAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty pull-up shows the load-completed toast and undoes the page
                    // increment, as in the business loader.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A failed pull-up undoes its page increment so the next pull-up retries that
                // page.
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
                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("city", UserUtils.getCityloc());
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * Same flow again for recommendations: it fills recommendDatas and builds a
     * RecommendListViewAdapter with fid.
     */
    private void getRecommendDatas(String url) {
        JsonRequest request = new JsonRequest(url, RecommendResponse.class, new Response.Listener<RecommendResponse>() {
            @Override
            public void onResponse(RecommendResponse response) {
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getCurrentMode() = " + mPullToRefreshListView.getCurrentMode());
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getMode() = " + mPullToRefreshListView.getMode());
                LogUtils.v("BusinessListActivity", "response size = " + (response.getResults() == null ? 0 : response.getResults().size()));
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() != null && response.getResults().size() != 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        recommendDatas.clear();
                    }
                    recommendDatas.addAll(response.getResults());
                    if (recommendAdapter == null) {
                        recommendAdapter = new RecommendListViewAdapter(BusinessListActivity.this, recommendDatas, fid);
                        listView.setAdapter(recommendAdapter);
                    } else {
                        recommendAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty pull-up ends paging with the toast and restores the previous page
                    // number.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A failed pull-up restores the previous page number; other failures leave page
                // unchanged.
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
                // Sends the same parameter set as the other two loaders, so the three endpoints
                // differ only in URL and response type.
                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("city", UserUtils.getCityloc());
                return params;
            }
        };
        addRequest(request);
    }

}
