/*
 * Shows a paged, pull-to-refresh list of posts fetched from the sub/post endpoint for the
 * logged-in user, and opens InfoThreadRichActivity with the tapped post's tid. onCreateView binds
 * the views, installs the pull and click handlers, then requests page 1; pull-down resets page to
 * 1 and pull-up advances it. Responses append to datas, clearing it first when the list is in
 * pull-from-start mode. A pull-up that returns no items, an unsuccessful result or an error rolls
 * page back. Requests are tagged with the fragment and cancelled when its view is destroyed.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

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
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.my.adapter.TopicAdapter;
import com.dratetec.usecase.life.my.model.SubscribePostResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicFragment extends BaseFragment {


    private View view;
    /**
     * Survives view recreation together with adapter, which initViews reattaches to the new
     * ListView.
     */
    private List<SubscribePostResponse.DataBean> datas = new ArrayList<>();
    /**
     * One-based page index sent with each request.
     */
    private int page = 1;
    private TopicAdapter adapter;
    private ListView listView;
    PullToRefreshListView mPullToRefreshListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_topic, container, false);
        // Injects view bindings for this fragment, and ButterKnife.reset in onDestroyView undoes
        // them.
        ButterKnife.inject(this, view);
        initViews();
        setListeners();
        getDatas();
        return view;
    }


    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);

        listView = mPullToRefreshListView.getRefreshableView();
        // The adapter outlives the view, so a recreated view shows the existing rows again without
        // waiting for the network.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, and the response clears datas because the list is
                // then in PULL_FROM_START mode.
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ++page;
                getDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Item positions count the list's header view, so position i maps to datas index i
                // - 1; the first post is at position 1.
                String tid = datas.get(i - 1).getTid();
                intent.putExtra("tid", tid);
                intent.setClass(getContext(), InfoThreadRichActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        String URL = "http://www.app.example/token/app/sub/post";
        JsonRequest request = new JsonRequest(URL, SubscribePostResponse.class,
                new Response.Listener<SubscribePostResponse>() {
                    @Override
                    public void onResponse(SubscribePostResponse response) {

                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }

                        // An unsuccessful result or an empty data list both count as the end of
                        // data. When isResult is true, getData() must not be null, or size()
                        // throws.
                        if (response.isResult() && response.getData().size() != 0) {
                            //下拉刷新重置datas
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }

                            datas.addAll(response.getData());

                            if (adapter == null) {
                                adapter = new TopicAdapter(getActivity(), datas);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            //显示底了
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                // Undoes the increment from onPullUpToRefresh so the same page is
                                // requested next time.
                                --page;
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                //加载失败时还原页码
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // This handler steps page back on any failed pull-up, with no lower bound
                    // check.
                    --page;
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
                // page and count (10 rows) select the slice, and the user's name and token go
                // under lowercase keys.
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                map.put("username",BeinLocalUserDataModel.userName);
                map.put("accesstoken",BeinLocalUserDataModel.accessToken);
                return map;
            }
        };
        // The tag lets onDestroyView cancel every request this fragment queued.
        request.setTag(this);
        FWApplication.queues.add(request);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag keeps pending responses from reaching handlers that use the destroyed
        // view.
        FWApplication.queues.cancelAll(this);
        ButterKnife.reset(this);
    }
}
