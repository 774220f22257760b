/*
 * Lists the activities the signed-in user has favourited in a pull-to-refresh list, loaded ten at
 * a time, and opens the detail screen of a tapped activity. onCreateView inflates the layout and
 * runs initViews, setListeners and getDatas in that order, because the listeners and request
 * callbacks use the views that initViews finds. A shared page counter is reset by pull-down,
 * advanced by pull-up and rolled back when a pull-up returns nothing or fails. The adapter is
 * created on the first non-empty reply and shares the datas list.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.ActivityMyListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivityActivity;
import com.dratetec.usecase.life.my.adapter.MyActivityAdapter;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我收藏的活动
 */

public class CollectActivityFragment extends BaseFragment {

    private View viewLaunch;

    private PullToRefreshListView mPullToRefreshListView;

    private ListView listView;

    private List<ActivityMyListResponse.ActivityMyList> datas = new ArrayList<>();

    private MyActivityAdapter activityAdapter;

    /**
     * 0-based here: the first request and every pull-down ask for page 0.
     */
    private int page = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewLaunch = inflater.inflate(R.layout.bein_fragment_join, container, false);

        initViews();

        setListeners();

        getDatas();

        return viewLaunch;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) viewLaunch.findViewById(R.id.pull_to_refresh_list_view);
        // The inner ListView, not the pull-to-refresh wrapper, takes the adapter and the item
        // click listener.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                //这里请求下拉数据
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request so that getParams sends the next page; the
                // callbacks undo this when that page is empty or fails.
                page++;
                //这里请求上拉数据
                getDatas();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //携带所点行对应活动的tid启动
                Intent intent = new Intent();
                intent.setClass(getContext(), InfoActivityActivity.class);
                // The clicked position is one ahead of the data index, so position 1 opens
                // datas[0]. The detail screen receives that row's tid.
                int index = position - 1;
                intent.putExtra("tid", datas.get(index).getTid());

                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.service.example/token/app/user/favoriteActivity", ActivityMyListResponse.class, new Response.Listener<ActivityMyListResponse>() {
            @Override
            public void onResponse(ActivityMyListResponse response) {
                // The refresh state is ended before anything else so that a pull does not stay in
                // progress after the reply.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A null results list and an empty one are handled the same way: nothing is added.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    // A pull-down replaces the rows and other modes append; because the adapter
                    // shares this list, notifyDataSetChanged is enough to show the change.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    if (activityAdapter == null) {
                        activityAdapter = new MyActivityAdapter(getActivity(), datas);
                        listView.setAdapter(activityAdapter);
                    } else {
                        activityAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty reply to a pull-up marks the end. For example, with page 2 shown, a
                    // pull-up asks for 3 and nothing comes back, so the load-completed toast shows
                    // and page returns to 2; the next pull-up asks for 3 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up rolls the counter back in the same way; a failed pull-down
                // keeps the current rows.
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
                Map<String, String> map = new HashMap<>();
                // Volley evaluates this when it builds the body, so page holds its value at send
                // time. The user keys here are userName and accessToken, in camel case.
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                return map;
            }
        };
        // The request is handed to BaseFragment's addRequest rather than queued directly.
        addRequest(request);
    }

}
