/*
 * Shows a list of topic sections under a header that holds two links. onCreateView inflates the
 * layout, then initViews puts the header on the list, and setListeners makes the header's two text
 * views open HotTopicActivity and ThreadCategoryListActivity. getThreadHomeDatas then queues a
 * tagged Volley request, and its response fills threadDatas and binds it to the list through
 * BestInTopicListViewAdapter. onStop cancels that request by the same tag. The call order matters:
 * the lookups need the inflated view, and the listeners need the header views found in initViews.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.discovery.adapter.BestInTopicListViewAdapter;
import com.dratetec.usecase.life.discovery.model.bean.ThreadHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.HotTopicActivity;
import com.dratetec.usecase.life.discovery.ui.activity.ThreadCategoryListActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverySubFragment extends BaseFragment {
    private TextView tv_hotTopic, tv_topicCategory;
    private View view;
    private View header;
    private ListView listView;

    private BestInTopicListViewAdapter bestInTopicListViewAdapter;

    /**
     * Holds the rows the adapter shows. The same list instance is cleared and refilled on each
     * successful response, so the adapter's reference stays valid.
     */
    private List<ThreadHomeResponse.DataBean> threadDatas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_sub_discovery, container, false);

        initViews();

        setListeners();

        getThreadHomeDatas();

        return view;
    }

    @Nullable
    @Override
    public void initViews() {
        super.initViews();

        listView = (ListView) view.findViewById(R.id.listview);
        header = LayoutInflater.from(getActivity()).inflate(R.layout.bein_thread_header, null);
        tv_hotTopic = (TextView) header.findViewById(R.id.tv_hotTopic);
        tv_topicCategory = (TextView) header.findViewById(R.id.tv_topicCategory);

        // The header is added here, before any adapter is set, because older platform versions
        // reject addHeaderView after setAdapter. With the header in place, the first data row sits
        // at list position 1.
        listView.addHeaderView(header);
    }

    @Override
    public void setListeners() {
        super.setListeners();

        tv_hotTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), HotTopicActivity.class));
            }
        });

        tv_topicCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ThreadCategoryListActivity.class);
                startActivity(intent);
            }
        });
    }

    public void getThreadHomeDatas() {
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/thread/threadCateHome", ThreadHomeResponse.class, new Response.Listener<ThreadHomeResponse>() {
            @Override
            public void onResponse(ThreadHomeResponse response) {
                // A null or empty data list leaves the previous rows on screen; only a non-empty
                // result replaces them.
                if (response.getData() != null && response.getData().size() != 0) {
                    threadDatas.clear();
                    threadDatas.addAll(response.getData());

                    // The adapter is built once around threadDatas. On later responses the
                    // existing adapter is set again, so the list rereads the refilled rows.
                    if (bestInTopicListViewAdapter == null) {
                        bestInTopicListViewAdapter = new BestInTopicListViewAdapter(getContext(), threadDatas);
                        listView.setAdapter(bestInTopicListViewAdapter);
                    } else {
                        listView.setAdapter(bestInTopicListViewAdapter);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shown on any network or parse failure; the message says that requesting the data
                // failed.
                ToastUtils.show(DiscoverySubFragment.this.getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request sends no form parameters.
                return new HashMap<>();
            }
        };
        // The tag ties this request to the cancelAll call in onStop.
        request.setTag("getThreadHomeDatas");
        // The timeout is 8000 ms with one retry. Volley adds the multiplier times the current
        // timeout, so the retry waits up to 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000,1, 1.0f));
        FWApplication.getHttpQueues().add(request);
        CustomProcessDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling by the same tag keeps a pending response from reaching the listeners after
        // the fragment has stopped.
        FWApplication.getHttpQueues().cancelAll("getThreadHomeDatas");
    }
}
