/*
 * Shows a pageable list of users fetched from the defriend list endpoint. Pulling down reloads
 * from page 0, pulling up loads the next page, and the search box replaces the list with matches
 * from the server. getDatas and search post to the same endpoint and both write into the shared
 * datas list, which a lazily created DefriendListAdapter reads. The page field is shared by the
 * refresh listener, the request parameters and the response handlers that roll it back. onCreate
 * must inject and build the views before setListeners, because the listeners attach to listView.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.dratetec.usecase.life.my.adapter.DefriendListAdapter;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefriendListActivity extends BaseActivity {
    private ListView listView;
    private DefriendListAdapter adapter;

    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place rather
     * than replaced, so the adapter sees each change once notifyDataSetChanged is called.
     */
    private List<CommunicateListResponse.DataBean> datas = new ArrayList<>();
    @InjectView(R.id.et_search)
    EditText etSearch;
    /**
     * Swipe rows shared with the adapter; the scroll listener closes every row in it and empties
     * it.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();
    /**
     * Zero-based page index sent with each list request; pull-up increments it, and an empty or
     * failed pull-up steps it back.
     */
    private int page = 0;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_defriend_list);
        // Injection must run first, because tvTitle and etSearch are null until ButterKnife fills
        // them.
        ButterKnife.inject(this);
        tvTitle.setText("圈子");
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Looks up the same view ButterKnife already bound; listView is taken from it here, and
        // setListeners depends on listView being set.
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();

    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets to the first page; the response handler then clears datas
                // because the mode is PULL_FROM_START.
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request is built, because getParams reads the
                // field rather than a copy.
                page++;
                getDatas();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions run one ahead of the datas indexes here, so position 1 maps to
                // datas.get(0).
                intent.putExtra("uid",datas.get(position-1).getUid());
                intent.setClass(getContext(), InfoPersonActivity.class);
                startActivity(intent);

            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text triggers a search; clearing the box sends nothing, so the
                // last search result stays on screen.
                if (!TextUtils.isEmpty(s)) {
                    String text = s.toString();
                    search(text);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Only the start of a finger-driven scroll closes open rows; the fling and
                    // idle states are ignored.
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        if (sets.size() > 0) {
                            // Iterates over a copy because each row is removed from sets inside
                            // the loop, and removing from the set being iterated would throw
                            // ConcurrentModificationException.
                            for (SwipeListLayout s : new ArrayList<>(sets)
                                    ) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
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
        final JsonRequest request = new JsonRequest("http://www.app.example/token/app/user/defriendList", CommunicateListResponse.class, new Response.Listener<CommunicateListResponse>() {
            @Override
            public void onResponse(CommunicateListResponse response) {
                // The refresh indicator is stopped before the result is checked, so it ends even
                // when the server reports failure.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.isResult()) {
                    if (response.getData() != null && response.getData().size() != 0) {
                        // Pull-down replaces the list; any other mode appends the new page to what
                        // is already shown.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datas.clear();
                        }
                        datas.addAll(response.getData());
                        // The adapter is built on the first non-empty page and shares datas and
                        // sets; later pages only notify it.
                        if (adapter == null) {
                            adapter = new DefriendListAdapter(DefriendListActivity.this, datas,sets);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // An empty page on pull-up means there is no more data. Pulling up from
                        // page 2 requests page 3; if it comes back empty, page returns to 2, and
                        // the next pull-up asks for page 3 again.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                    }
                } else {
                    // A false result shows the server's message and leaves datas unchanged.
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Same rollback as for an empty page, so a failed pull-up does not skip a page.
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
                // The value sent is whatever page holds when Volley builds the request body.
                params.put("page", String.valueOf(page));
                // Ten items are requested per page.
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * Runs a one-page search on the same endpoint, passing the typed text as fusername, and
     * replaces the whole list with the matches.
     */
    public void search(final String idText) {
        final JsonRequest request = new JsonRequest("http://www.app.example/token/app/user/defriendList", CommunicateListResponse.class, new Response.Listener<CommunicateListResponse>() {
            @Override
            public void onResponse(CommunicateListResponse response) {
                if (response.isResult()) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    // The list is emptied and the adapter notified before the results are checked,
                    // so a search with no matches leaves the list empty.
                    datas.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (response.getData() != null && response.getData().size() != 0) {
                        datas.addAll(response.getData());
                        if (adapter == null) {
                            adapter = new DefriendListAdapter(DefriendListActivity.this, datas,sets);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                    }
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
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
                // A search always asks for the first page and ignores the page field.
                params.put("page", "0");
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("fusername", idText);
                return params;
            }
        };
        addRequest(request);
    }
}
