/*
 * Shows one page of a user's recommended items in a vertical RecyclerView. onCreate reads the uid
 * argument. onCreateView sets up the list and then either reattaches the adapter kept from an
 * earlier view or calls getRecommendDatas, whose response callback creates that adapter over
 * recommendDatas. Because the adapter field outlives the view, a recreated view reuses the items
 * already fetched instead of asking the server again.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.adapter.RecommendsAdapter;
import com.dratetec.usecase.life.discovery.model.bean.PersonRecommendResponse;
import com.dratetec.utils.BeinSpaceItemDecoration;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图精选fragment
 */

public class RecommendFragment extends Fragment {
    private String uid;
    private RecyclerView recyclerView;

    private RecommendsAdapter recommendAdapter;
    private int recommendPage = 1;
    /**
     * The backing list handed to RecommendsAdapter. Items are appended to it in place, so
     * notifyDataSetChanged is enough once the adapter exists.
     */
    private List<PersonRecommendResponse.DataBean> recommendDatas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_list_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置分割线（给recyclerview自带设置一个高度间隙）
        recyclerView.addItemDecoration(new BeinSpaceItemDecoration(BeinUtils.dp2px(getActivity(), 5), 1000));

        //这里要请求接口了
        if (recommendAdapter != null) {
            // A non-null adapter means an earlier view of this instance already got a response.
            // The new RecyclerView reuses that adapter without sending another request.
            recyclerView.setAdapter(recommendAdapter);
        } else {
            getRecommendDatas();
        }
        return view;
    }


    public void getRecommendDatas() {
        JsonRequest request = new JsonRequest("http://www.host.example/v2/rest/api/users/personalHomePage", PersonRecommendResponse.class, new Response.Listener<PersonRecommendResponse>() {
            @Override
            public void onResponse(PersonRecommendResponse response) {
                if (response.isResult() && response.getData().size() != 0) {
                    recommendDatas.addAll(response.getData());
                    if (recommendAdapter == null) {
                        recommendAdapter = new RecommendsAdapter(1, getActivity(), recommendDatas);
                        recyclerView.setAdapter(recommendAdapter);
                    } else {
                        recommendAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty or unsuccessful result still installs an adapter over the empty
                    // list. The RecyclerView then has an adapter, and a later onCreateView
                    // reattaches it instead of fetching again.
                    if (recommendAdapter == null) {
                        recommendAdapter = new RecommendsAdapter(1, getActivity(), recommendDatas);
                        recyclerView.setAdapter(recommendAdapter);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Errors leave recommendAdapter null, so the next onCreateView sends the request
            // again.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);
                // Always asks for the first page of 10 rows, so every call requests the same
                // items.
                params.put("page", "1");
                params.put("rows", "10");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Uses a 5000 ms timeout with one retry. The 1.0 multiplier makes Volley give the retry
        // 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        FWApplication.queues.add(request);
    }
}
