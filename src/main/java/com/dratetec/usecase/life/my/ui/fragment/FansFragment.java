/*
 * Lists the user's fans in a pull-to-refresh list with a search box, loading ten per page from
 * either the fans list or the fans search endpoint. Pull-down resets to page 1 of the plain list.
 * Pull-up moves to the next page of whichever mode isSearch records. Each non-empty edit of the
 * search text starts a page-1 search. Both request methods share page, datas, adapter and sets,
 * and tag their requests with this fragment. onDestroyView can therefore cancel every pending
 * request before the injected views are cleared.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.discovery.ui.activity.InfoPersonActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.my.adapter.FansAdapter;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 粉丝
 */
public class FansFragment extends BaseFragment {

    /**
     * 1-based page number sent with each request; pull-up raises it first, and empty or failed
     * pull-up responses lower it again.
     */
    private int page = 1;
    private View view;
    /**
     * Open swipe rows shared with the adapter, closed and emptied when the user starts a touch
     * scroll.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.pull_to_refresh_list_view) PullToRefreshListView mPullToRefreshListView;
    private FansAdapter adapter;
    private ListView listView;
    /**
     * Same list instance for the whole fragment life, changed with clear and addAll so the adapter
     * wrapping it stays in step.
     */
    private List<CommunicateListResponse.DataBean> datas = new ArrayList<>();
    /**
     * Selects search or plain list for pull-up; set by typing and cleared by pull-down.
     */
    private boolean isSearch = false;
    /**
     * Last non-empty search text, reused for later pages of the same search.
     */
    private String text = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_fans, container, false);
        // Must precede initViews, which reads the injected mPullToRefreshListView.
        ButterKnife.inject(this, view);
        initViews();
        setListeners();
        // Initial load: page 1, no search, fans list endpoint.
        getDatas();
        return view;
    }

    @Override
    public void  initViews() {
        super.initViews();
        // The ListView inside the pull-to-refresh wrapper receives the adapter and the click and
        // scroll listeners.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down discards any search and reloads page 1. The setText call triggers the
                // text watcher, whose empty check stops it from searching.
                page = 1;
                etSearch.setText("");
                etSearch.setFocusableInTouchMode(false);
                etSearch.setFocusable(false);

                isSearch = false;

                BeinUtils.hideSoftKeyboard(getContext(), etSearch);

                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, with page at 1 a pull-up requests page 2; if page 2 is empty or
                // fails, page goes back to 1 and the next pull-up asks for 2 again.
                page++;
                if (isSearch) {
                    search(text);
                }else {
                    getDatas();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The code treats list position 1 as datas index 0, hence the minus one.
                intent.putExtra("uid",datas.get(i-1).getUid());
                intent.setClass(getContext(),InfoPersonActivity.class);
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only non-empty text searches; clearing the box leaves the current rows as they
                // are.
                if (!TextUtils.isEmpty(editable)) {
                    isSearch = true;
                    page = 1;
                    text = editable.toString();
                    // Responses clear datas only when getCurrentMode is PULL_FROM_START. The mode
                    // is therefore switched to that value and back to the saved one just before
                    // the page-1 search.
                    PullToRefreshBase.Mode mode = mPullToRefreshListView.getMode();
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mPullToRefreshListView.setMode(mode);
                    search(text);
                }
            }
        });

        // ListView keeps a single item click listener, so after setListeners clicks open
        // PersonPageActivity through this one. It uses the same minus-one mapping from list
        // position to datas index.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PersonPageActivity.class);
                intent.putExtra("uid", datas.get(position-1).getUid());
                startActivity(intent);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        if (sets.size() > 0) {
                            // Iterates over a copy so removing entries from sets inside the loop
                            // does not throw ConcurrentModificationException.
                            for (SwipeListLayout s : new ArrayList<>(sets)) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();

        JsonRequest request = new JsonRequest("http://www.app.example/token/app/user/fansList", CommunicateListResponse.class, new Response.Listener<CommunicateListResponse>() {
            @Override
            public void onResponse(CommunicateListResponse response) {
                // The refresh indicator is stopped before the result is examined, on every
                // response.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (response.isResult()) {

                    // On pull-up an empty page means the end was reached: toast and step page
                    // back. Otherwise an empty answer keeps the existing rows.
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                        return;
                    }

                    // Pull-down replaces the rows; pull-up appends the next page.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());

                    // The first response with rows creates the adapter over datas and sets; after
                    // that, responses only notify it.
                    if(adapter == null) {
                        adapter = new FansAdapter(getActivity(), datas,sets);
                        listView.setAdapter(adapter);
                    }else adapter.notifyDataSetChanged();
                } else
                    ToastUtils.show(getContext(),response.getMessage());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // Reverts the pull-up increment so the same page is retried.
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
                // Volley reads page from the field when it calls getParams, not when the request
                // is constructed.
                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        // The tag lets onDestroyView cancel this request with cancelAll(this).
        request.setTag(this);
        FWApplication.queues.add(request);
    }

    /**
     * 粉丝搜索
     * @param idText 搜索内容
     */
    public void search(final String idText) {
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/user/searchfansList", CommunicateListResponse.class, new Response.Listener<CommunicateListResponse>() {
            @Override
            public void onResponse(CommunicateListResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A false search result shows the server message and, on pull-up, steps page back
                // before leaving the list untouched.
                if (!response.isResult()) {
                    ToastUtils.show(getContext(), response.getMessage());
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        page--;
                    }
                    return;
                }

                // Rows found: replace on a new search or pull-down, append on pull-up.
                if (response.getData() != null && response.getData().size() != 0) {

                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }

                    datas.addAll(response.getData());
                    if (adapter == null) {
                        adapter = new FansAdapter(getActivity(), datas, sets);
                        listView.setAdapter(adapter);
                    } else adapter.notifyDataSetChanged();
                } else {
                    // No matches on pull-up ends paging for this query. On a page-1 search the
                    // list is emptied, but only once an adapter exists.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    } else if (adapter != null) {
                        datas.clear();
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

                // Undoes the pull-up increment so the failed page is requested again.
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
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                // idText is the text passed to search, which pull-up supplies from the saved text
                // field.
                params.put("search", idText);
                return params;
            }
        };
        request.setTag(this);
        FWApplication.queues.add(request);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every queued request tagged with this fragment before the injected views are
        // cleared, so those requests' listeners are not delivered afterwards.
        FWApplication.queues.cancelAll(this);
        ButterKnife.reset(this);
    }
}
