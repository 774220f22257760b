/*
 * Lists a user's topics in a RecyclerView, fetched from a portal endpoint with Volley. onCreate
 * reads the user id from the arguments. onCreateView sets up the list and either reattaches an
 * existing adapter or calls getThreadDatas. The response handler appends the results to topicDatas
 * and then creates or refreshes the adapter. The login name and access token are read from static
 * fields of BeinLocalUserDataModel at the moment the parameters are built.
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
import com.dratetec.usecase.life.discovery.adapter.TopicsAdapter;
import com.dratetec.usecase.life.discovery.model.bean.TopicMyListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Page number sent with each request; it starts at 1, and each page asks for 10 items.
     */
    private int threadPage = 1;

    private TopicsAdapter topicAdapter;
    /**
     * Shared with the adapter by reference; replies append to it and then notify the adapter.
     */
    private List<TopicMyListResponse.DataBean> topicDatas = new ArrayList<>();
    /**
     * Read from the "uid" argument; it stays null when no arguments were set and is then sent as
     * null.
     */
    private String uid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs once per fragment instance, so uid is set before onCreateView can trigger a
            // request.
            uid = getArguments().getString("uid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_list_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // When the view is recreated while the fragment instance survives, the adapter and its
        // data already exist, so the adapter is reattached without a new request.
        if (topicAdapter != null) {
            recyclerView.setAdapter(topicAdapter);
        } else {
            getThreadDatas();
        }

        return view;
    }

    public void getThreadDatas() {
        JsonRequest request = new JsonRequest("http://www.portal.example/rest/portal/user/myThread",
                TopicMyListResponse.class,
                new Response.Listener<TopicMyListResponse>() {
                    @Override

                    public void onResponse(TopicMyListResponse response) {
                        // A non-empty success appends the page and clears nothing, so data
                        // accumulates across calls.
                        if (response.isResult() && response.getData().size() != 0) {
                            topicDatas.addAll(response.getData());
                            if (topicAdapter == null) {
                                topicAdapter = new TopicsAdapter(1, getContext(), topicDatas);
                                recyclerView.setAdapter(topicAdapter);
                            } else {
                                topicAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty or failed reply still installs an adapter over the possibly
                            // empty list, so a later onCreateView reattaches it instead of
                            // fetching again.
                            if (topicAdapter == null) {
                                topicAdapter = new TopicsAdapter(1, getContext(), topicDatas);
                                recyclerView.setAdapter(topicAdapter);
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {
                // The reply can arrive after the fragment has detached, when getContext returns
                // null; the toast is skipped then.
                if (getContext() != null) {
                    ToastUtils.show(getContext(), "请求数据失败");
                }
            }
        }) {
            // Volley orders its queue with compareTo, and returning 0 ranks this request equal to
            // every other one.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Empty or null login values are sent as empty strings, so the username and
                // accesstoken keys are always present.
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
                params.put("page", String.valueOf(threadPage));
                params.put("count", "10");
                params.put("uid", uid);
                return params;
            }

        };
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        FWApplication.queues.add(request);
    }

}
