/*
 * Shows a paged, pull-to-refresh list of people fetched from the server for the category id passed
 * in the launching intent, and opens a person's detail screen when a row is tapped. onCreate wires
 * views and refresh listeners, then fetches page 0. Each pull gets one page of 10 through
 * getDatas. The single response callback either replaces or extends the shared datas list, which
 * the adapter reads directly. The page counter is shared by the refresh listener, the request
 * parameters and both callbacks, and it is rolled back when a load-more call brings nothing back.
 */
package com.dratetec.bein.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.FamousListViewAdapter;
import com.dratetec.bein.bean.FamousResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extras "title" and "fid" are optional; without "fid" the request is sent with a null fid value.
 */
public class FamousListActivity extends BaseActivity{

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private FamousListViewAdapter adapter;

    /**
     * Zero-based page index sent to the server; pull-down resets it and pull-up advances it before
     * the request is built.
     */
    private int page = 0;
    /**
     * Shared by reference with the adapter, so changing this list and calling notifyDataSetChanged
     * is enough to refresh the rows.
     */
    private List<FamousResponse.Famous> datas = new ArrayList<>();
    private String fid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_list);
        initViews();
        setListeners();
        // initViews must run before setListeners and getDatas, because both use the refresh view
        // and list it looks up.
        getDatas();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(FamousListActivity.this,InfoPersonActivity.class);
                // position is offset by the pull-to-refresh header row
                intent.putExtra("uid",datas.get(position-1).getUid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null&&bundle.containsKey("title"))
            ((TextView)findViewById(R.id.title)).setText(bundle.getString("title"));
        if (bundle!=null&&bundle.containsKey("fid"))
            fid=bundle.getString("fid");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mPullToRefreshListView= (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The inner ListView is what carries the adapter and item clicks; the wrapper only handles
        // the pull gestures.
        listView=mPullToRefreshListView.getRefreshableView();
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
                // Incremented before the request so getParams sends the next page; the callbacks
                // undo this if that page turns out empty or fails.
                page++;
                getDatas();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request=new JsonRequest("http://www.app-server.example:8080/Famous", FamousResponse.class, new Response.Listener<FamousResponse>() {

            @Override
            public void onResponse(FamousResponse response) {
                LogUtils.v(FamousListActivity.class, "response size = " + (response.getResults() == null ? 0 : response.getResults().size()));
                // Ends the pull animation whether or not rows came back; an initial load started
                // from onCreate may not be refreshing.
                if (mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                if (response.getResults() == null || response.getResults().size() == 0) {
                    // Only a load-more pull rolls the page back. For example, page 2 becomes 3 on
                    // pull-up; if page 3 is empty it returns to 2, so the next pull-up asks for 3
                    // again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                } else {
                    // A pull-down replaces the list, while a pull-up or the first load appends. An
                    // empty pull-down response leaves the old rows in place.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START)
                        datas.clear();
                    datas.addAll(response.getResults());
                    // The adapter is created on the first non-empty response and reused
                    // afterwards.
                    if (adapter == null) {
                        adapter = new FamousListViewAdapter(FamousListActivity.this, datas);
                        listView.setAdapter(adapter);
                    } else
                        adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                // Same rollback as an empty load-more, so a failed page is asked for again on the
                // next pull-up.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END)
                    page--;
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");

                // Credentials are sent only when both name and token are non-empty; otherwise the
                // request goes out without them.
                if (!TextUtils.isEmpty(BeinApplication.userName)&&!TextUtils.isEmpty(BeinApplication.accessToken)){
                    params.put("userName", BeinApplication.userName);
                    params.put("accesstoken", BeinApplication.accessToken);
                }

                return params;
            }
        };
        addRequest(request);
    }
}
