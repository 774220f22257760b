/*
 * Loads a list of posts from a fixed REST endpoint through Volley and shows them in a ListView
 * through a CommunicateAdapter. onCreateView inflates the layout, binds the list in initViews and
 * then sends the request, so listView is set before any response can arrive. Each response refills
 * the one communicateDatas list that the adapter was built on, and onStop cancels any request
 * still pending under its tag.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.discovery.adapter.CommunicateAdapter;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateHomeResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名人说的Fragment
 */

public class DiscoveryFamousFragment extends BaseFragment {


    private View view;
    private ListView listView;
    private CommunicateAdapter communicateAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter always reads the current data.
     */
    private List<CommunicateHomeResponse.DataBean> communicateDatas = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_sub_discovery, container, false);
        initViews();
        getCommunicateHomeDatas();
        return view;
    }


    @Override
    @Nullable
    public void initViews() {
        super.initViews();
        listView = (ListView) view.findViewById(R.id.listview);
    }


    // 名人观点分享

    public void getCommunicateHomeDatas() {
        JsonRequest request = new JsonRequest("http://www.app-host.example/rest/app/thread/famous",
                CommunicateHomeResponse.class, new Response.Listener<CommunicateHomeResponse>() {

            @Override
            public void onResponse(CommunicateHomeResponse response) {
                // A null or empty payload returns early, leaving whatever the list already shows
                // instead of blanking it.
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }
                communicateDatas.clear();
                communicateDatas.addAll(response.getData());
                // The adapter is created once, on the first non-empty response; later responses
                // reuse it, and setting it again makes the ListView rebuild its rows from the
                // refilled list.
                if (communicateAdapter == null) {
                    communicateAdapter = new CommunicateAdapter(getActivity(),
                            communicateDatas);
                    listView.setAdapter(communicateAdapter);
                } else {
                    listView.setAdapter(communicateAdapter);
                }

            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getContext(), "请求数据失败");
            }
        }) {

            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                return new HashMap<>();
            }

        };
        // This tag must match the string passed to cancelAll in onStop, or stopping the fragment
        // would not cancel this request.
        request.setTag("getCommunicateHomeDatas");
        // Volley DefaultRetryPolicy with an 8000 ms initial timeout, one retry and a backoff
        // multiplier of 1, so the retry also waits 8000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000,
                1, 1f));
        // 将请求添加到队列中
        FWApplication.getHttpQueues().add(request);
        CustomProcessDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so a request still in flight when the fragment leaves the screen
        // delivers no callback afterwards.
        FWApplication.queues.cancelAll("getCommunicateHomeDatas");
    }

}
