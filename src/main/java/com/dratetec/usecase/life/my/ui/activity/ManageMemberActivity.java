/*
 * Shows a paged, pull-to-refresh list of group members for the group id passed in the "fid" extra,
 * and opens a person's profile when a row is tapped. onCreate binds views, reads the extra,
 * installs listeners and requests page 0. Each pull changes page and calls getDatas. Its response
 * handler either replaces or appends to datas, and creates the adapter on the first non-empty
 * result. The SwipeListLayout set handed to the adapter is closed and emptied whenever a touch
 * scroll starts.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.discovery.ui.activity.InfoPersonActivity;
import com.dratetec.usecase.life.my.adapter.ManageMemberAdapter;
import com.dratetec.usecase.life.my.model.GroupMemberResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理者
 */

public class ManageMemberActivity extends BaseActivity {
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The same set instance is passed to ManageMemberAdapter; the scroll listener closes and
     * removes each entry when a touch scroll begins.
     */
    private Set<SwipeListLayout> sets = new HashSet();
    /**
     * Zero-based page index sent as "page". Pull-down resets it to 0 and pull-up increments it
     * before requesting. An empty or failed pull-up then steps it back, e.g. 2 becomes 3 on the
     * pull and returns to 2 if page 3 comes back empty.
     */
    private int page = 0;
    /**
     * Backing list for the adapter; it is changed in place with clear/addAll so the adapter sees
     * new rows after notifyDataSetChanged.
     */
    private List<GroupMemberResponse.GroupMember> datas = new ArrayList<>();
    private ManageMemberAdapter adapter;
    /**
     * Group id from the "fid" extra; it stays null when the extra is absent and is sent as is with
     * every request.
     */
    private String fid;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_manage_member);
        ButterKnife.inject(this);
        tvTitle.setText("圈子");
        // initViews must run before setListeners, because setListeners attaches listeners to
        // listView, which initViews assigns.
        initViews();
        setListeners();
        getDatas();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("fid")) {
            fid = bundle.getString("fid");
        }
        // The inner ListView inside the pull-to-refresh wrapper; item clicks, scroll events and
        // the adapter are all attached to it.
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
                page++;
                getDatas();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ManageMemberActivity.this, InfoPersonActivity.class);
                // position - 1 offsets the header row the pull-to-refresh list puts before the
                // data rows, so tapped position 1 maps to datas.get(0).
                intent.putExtra("uid", datas.get(position - 1).getUid());
                startActivity(intent);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Only the start of a finger-driven scroll closes rows; fling and idle states
                    // fall through without change.
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        if (sets.size() > 0) {
                            Iterator<SwipeListLayout> iterator = sets.iterator();
                            // Closes each layout and removes it through the iterator; removing
                            // from the set inside a for-each loop would throw
                            // ConcurrentModificationException.
                            while (iterator.hasNext()) {
                                iterator.next().setStatus(SwipeListLayout.Status.Close, true);
                                iterator.remove();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/GroupUserList", GroupMemberResponse.class,
                new Response.Listener<GroupMemberResponse>() {
                    @Override
                    public void onResponse(GroupMemberResponse response) {
                        // Ends the refresh indicator before any data handling so the list accepts
                        // the next pull.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // An empty page on a pull-up means no more data: a "load completed" toast
                        // appears, and page is stepped back so the next pull-up asks for the same
                        // index again. An empty pull-down leaves the current rows untouched.
                        if (response.getResults() == null || response.getResults().size() == 0) {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getApplicationContext(), R.string.load_completed);
                                page--;
                            }
                        } else {
                            // Pull-down replaces the rows with the fresh page; any other mode
                            // appends the page after the existing rows.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getResults());
                            // The adapter is created lazily on the first non-empty response, so
                            // listView has no adapter until data arrives.
                            if (adapter == null) {
                                adapter = new ManageMemberAdapter(ManageMemberActivity.this, datas, sets);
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
                // Undoes the increment from a failed pull-up so a retry requests the same page.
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
                params.put("page", String.valueOf(page));
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("fid", fid);
                return params;
            }
        };
        addRequest(request);
    }
}
