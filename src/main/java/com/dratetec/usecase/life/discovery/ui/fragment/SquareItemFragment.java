/*
 * Lists the entries for the fid passed in the arguments, in a pull-to-refresh ListView fed by
 * pages of 10 from the server. Each new view resets to page 1 and fetches; pull-down fetches page
 * 1 again and pull-up fetches the next page. The list and the adapter are fields, so they outlive
 * a destroyed view, and the adapter is reattached to the new ListView.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.SquareItemAdapter;
import com.dratetec.usecase.life.discovery.model.bean.SquareItemResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareItemFragment extends Fragment {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private SquareItemAdapter adapter;
    /**
     * Page number starting at 1. Pull-down and a new view reset it to 1, and pull-up raises it.
     * Only a failed result or a network error on pull-up lowers it again.
     */
    private int page = 1;
    private String fid;
    private List<SquareItemResponse.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square_item, container, false);
        // Precondition: the fragment must be created with arguments holding a "fid" string, or
        // getArguments() returns null here.
        fid = getArguments().getString("fid");

        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.bein_square_item_list_view);
        mListView = mPullToRefreshListView.getRefreshableView();
        // A recreated view reuses the earlier adapter and its list, so the old entries show at
        // once.
        if (adapter != null) {
            mListView.setAdapter(adapter);
        }

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getSquareItemDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getSquareItemDatas();
            }
        });



        // Each new view starts again from page 1.
        page = 1;
        getSquareItemDatas();

        return view;
    }

    private void getSquareItemDatas() {
        JsonRequest squareItemRequest = new JsonRequest("http://www.appco.example/rest/appco/thread/famous/v2/list", SquareItemResponse.class, new Response.Listener<SquareItemResponse>() {
            @Override
            public void onResponse(SquareItemResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.isResult()) {
                    // Only a pull-down clears the list. In any other mode the new page is
                    // appended, so page 2's 10 items follow the first 10.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        list.clear();
                    }

                    // A successful but empty response appends nothing and leaves page raised.
                    list.addAll(response.getData());
                    if (adapter == null) {
                        adapter = new SquareItemAdapter(getContext(), list);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        // Lowering page after a failed pull-up makes the next pull-up request the
                        // same page again.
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
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // Errors roll back only a pull-up's increment and show no message.
                    page--;
                }
            }
        }) {
            @Override
            public int compareTo(Object o) {
                // Every pair of requests compares equal in Volley's queue ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                // uid is added only when the stored value is non-null; otherwise the request goes
                // out with just fid, page and count.
                if (BeinLocalUserDataModel.uid != null) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };
        FWApplication.queues.add(squareItemRequest);
    }

}
