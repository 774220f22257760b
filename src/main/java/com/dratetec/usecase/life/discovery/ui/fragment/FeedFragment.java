/*
 * Loads a user's feed into a vertical RecyclerView each time the fragment starts. onCreate reads
 * the uid argument, onCreateView sets up the list, and onStart calls getFeedDatas. getFeedDatas
 * posts the uid, a fixed page and count, and the stored user name and access token, then replaces
 * feedDatas with the result. The adapter is created on the first response, whether or not it
 * brought rows, and reused afterwards.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.FeedsAdapter;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedFragment extends Fragment {
    /**
     * Read from the "uid" argument in onCreate. It stays null when the fragment has no arguments
     * and is sent as the uid parameter as it is.
     */
    private String uid;
    private RecyclerView recyclerView;
    private List<FeedListResponse.DataBean> feedDatas = new ArrayList<>();
    private FeedsAdapter feedAdapter;
    /**
     * Sent as the page parameter. Nothing in this class changes it, so every request asks for page
     * 1.
     */
    private int feedPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_list_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that changes to its items do not alter its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fetching in onStart rather than onCreateView reloads the feed every time the fragment
        // starts again, for example on return from another screen.
        getFeedDatas();
    }

    public void getFeedDatas() {
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/feed/myFeed", FeedListResponse.class, new Response.Listener<FeedListResponse>() {
            @Override
            public void onResponse(FeedListResponse response) {
                // Rows are replaced only when the server reports success and sends at least one
                // row; otherwise the current rows stay.
                if (response.isResult() && response.getData().size() != 0) {
                    feedDatas.clear();
                    feedDatas.addAll(response.getData());

                    // The adapter keeps a reference to feedDatas, so refilling that list and
                    // calling notifyDataSetChanged updates the view.
                    if (feedAdapter == null) {
                        feedAdapter = new FeedsAdapter(getActivity(), feedDatas, getActivity());
                        recyclerView.setAdapter(feedAdapter);
                    } else {
                        feedAdapter.notifyDataSetChanged();
                    }

                } else if (feedAdapter == null) {
                    // When the first response brings no rows, an adapter over the empty list is
                    // still attached, so the RecyclerView has an adapter.
                    feedAdapter = new FeedsAdapter(getActivity(), feedDatas, getActivity());
                    recyclerView.setAdapter(feedAdapter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getActivity is null once the fragment is detached, so the toast is skipped if
                // the error arrives after that.
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), "请求数据失败");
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

                // Missing or empty credentials in BeinLocalUserDataModel are sent as empty
                // strings, so both keys are present in every request.
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                } else {
                    params.put("username", "");
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                } else {
                    params.put("accesstoken", "");
                }

                params.put("page", String.valueOf(feedPage));
                params.put("count", "10");
                params.put("uid", uid);

                return params;
            }
        };

        // The timeout is 5000 ms with one retry. With a multiplier of 1.0, Volley doubles the
        // timeout to 10000 ms for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,1, 1.0f));
        FWApplication.queues.add(request);
    }
}
