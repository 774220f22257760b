/*
 * Lists the users the current user follows in a pull-to-refresh list with paging, and opens a
 * person's profile on tap. The page counter is shared by the two pull listeners, the request
 * parameters and the response handlers. Pulling down resets it to 0, and pulling up increments it
 * before fetching. An empty page or an error on a pull-up steps it back. A pull-down that returns
 * data clears the list before appending, and the adapter is created on the first non-empty
 * response.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyCommunityAdapter;
import com.dratetec.bein.bean.FollowListResponse;
import com.dratetec.bein.discovery.InfoPersonActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注个人
 */

public class FocusPersonFragment extends BaseFragment {

    private View view_focus;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Shared with MyCommunityAdapter once it exists; the item click handler also reads from it.
     */
    private List<FollowListResponse.FollowList> datas = new ArrayList<>();
    private ListView listView;
    private MyCommunityAdapter myCommunityAdapter;
    /**
     * Zero-based page index sent with each request, ten rows per page.
     */
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view_focus = inflater.inflate(R.layout.fragment_focusperson, container, false);

        initViews();
        setListeners();
        getDatas();

        return view_focus;
    }

    @Override
    public void initViews() {
        super.initViews();

        mPullToRefreshListView = (PullToRefreshListView) view_focus.findViewById(R.id.pull_to_refresh_list_view);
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
                // Incremented before the request is sent; the response handlers undo the step when
                // no page arrives.
                page++;
                getDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Position 0 is treated as a header row ahead of the data, so row n maps to datas
                // index n - 1.
                intent.putExtra("uid", datas.get(position-1).getUid());
                intent.setClass(getContext(), InfoPersonActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();

        JsonRequest request = new JsonRequest("http://www.server.example:8080/FollowList", FollowListResponse.class, new Response.Listener<FollowListResponse>() {
            @Override
            public void onResponse(FollowListResponse response) {
                // Ends the refresh animation whatever the response holds.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (response.getResults() != null && response.getResults().size() != 0) {
                    // A pull-down replaces the list, while a pull-up appends the next page to it.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());

                    // The adapter is built lazily on the first non-empty response, and later
                    // responses only notify it.
                    if (myCommunityAdapter == null) {
                        myCommunityAdapter = new MyCommunityAdapter(getActivity(), datas);
                        listView.setAdapter(myCommunityAdapter);
                    } else {
                        myCommunityAdapter.notifyDataSetChanged();
                    }
                } else {
                    // With page at 2, a pull-up asks for page 3; if that comes back empty, a "load
                    // completed" toast is shown and page returns to 2, so the next pull-up asks
                    // for page 3 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        // An empty pull-down result clears the list, since the user now follows no
                        // one.
                        datas.clear();
                        if (myCommunityAdapter != null) {
                            myCommunityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A failed pull-up rolls the page back so the same page is requested again; a
                // failed pull-down leaves the list and page unchanged.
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
                // Page and count are sent together with the user name and access token from
                // BeinApplication.
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                map.put("userName", BeinApplication.userName);
                map.put("accessToken", BeinApplication.accessToken);
                return map;
            }
        };

        // The request is handed to BaseFragment's addRequest to be sent.
        addRequest(request);
    }
}
