/*
 * Loads a paged list of groups for the fid passed in the launching intent and shows them in a
 * pull-to-refresh list, ten per request. onCreate reads the fid extra, looks up views, wires
 * listeners and fetches the first page, in that order, because setListeners uses the views found
 * by initViews. Pull-down reloads page 0 and pull-up fetches the next page. Both go through
 * getDatas, whose callbacks also keep page in step when a page is empty or fails. Tapping a group
 * opens InfoGroupActivity with that group's own fid.
 */
package com.dratetec.bein.city;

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
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.GroupListAdapter;
import com.dratetec.bein.bean.Group;
import com.dratetec.bein.bean.TopGroupResponse;
import com.dratetec.bein.discovery.InfoGroupActivity;
import com.dratetec.bein.discovery.ThreadListActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈列表 最热
 */
public class GroupListActivity extends BaseActivity {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    /**
     * Zero-based page sent as the page parameter; it changes before each pull request and is
     * rolled back on an empty or failed pull-up.
     */
    private int page = 0;
    /**
     * Stays null when the intent carries no extras or no fid key.
     */
    private String fid;
    /**
     * Mutated in place so the adapter created on the first non-empty response keeps seeing every
     * later page.
     */
    private List<Group> datas = new ArrayList<Group>();
    private GroupListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list2);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("fid")) {
                fid = bundle.getString("fid");
            }
        }
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();

    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(GroupListActivity.this, InfoGroupActivity.class);
                Bundle bundle = new Bundle();
                // position - 1 maps list rows to datas, so row 1 is datas[0]; the tapped group's
                // own fid, not this screen's, goes to the detail screen.
                bundle.putString("fid", datas.get(position - 1).getFid());
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();

        JsonRequest request = new JsonRequest("http://www.api-host.example:8080/GroupTopList", TopGroupResponse.class,
                new Response.Listener<TopGroupResponse>() {

                    @Override
                    public void onResponse(TopGroupResponse response) {
                        LogUtils.v(ThreadListActivity.class, "response size = "
                                + (response.getResults() == null ? 0 : response.getResults().size()));
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // Empty result on pull-up marks the end: if page went from 1 to 2 and came
                        // back empty it returns to 1, so the next pull-up asks for page 2 again.
                        if (response.getResults() == null
                                || response.getResults().size() == 0) {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                            }
                        } else {
                            // When the list is pulling from the start, the old rows are dropped
                            // before the new page is added; otherwise the page is appended.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getResults());

                            // The adapter is created on the first non-empty page and only notified
                            // afterwards, so it always wraps this same datas list.
                            if (adapter == null) {
                                adapter = new GroupListAdapter(GroupListActivity.this, datas);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up undoes its page increment so the same page is retried on the
                // next pull.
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
                Map<String, String> params = new HashMap<String, String>();
                // Volley reads these parameters when the request is sent, so page carries its
                // value at that moment; count fixes the page size at ten.
                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };
        addRequest(request);
    }

}
