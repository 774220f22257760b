/*
 * Shows the signed-in user's route entries in a pull-to-refresh list, fetched ten per page,
 * starting as soon as the view is built. Pull-down resets page to 1 and pull-up raises it before
 * getDatas queues a tagged Volley request. The reply handler replaces or appends rows by pull mode
 * and steps page back when a pull-up brings nothing or fails. The adapter outlives the view and is
 * reattached in initViews, while onDestroyView cancels pending requests. Tapping a row opens the
 * rich thread screen for that row's tid.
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
import com.dratetec.usecase.life.my.adapter.SubRouteAdapter;
import com.dratetec.usecase.life.my.model.SubRouteResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteFragment extends BaseFragment {

    private SubRouteAdapter adapter;
    private ListView listView;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Kept across view recreation and shared with the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<SubRouteResponse.DataBean> datas = new ArrayList<>();
    private int page = 1;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_topic, container, false);
        // The view field must be set before initViews, which finds the list through it;
        // setListeners then needs the list initViews set up.
        ButterKnife.inject(this, view);
        initViews();
        setListeners();
        // A fresh request is sent on every view creation, even when a reattached adapter already
        // shows earlier rows.
        getDatas();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        // An adapter that survived an earlier view is put on the new list, so its rows show at
        // once while the new request is in flight.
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
                // A pull-down asks for page 1. The PULL_FROM_START mode makes the handler replace
                // datas rather than append.
                page = 1;
                getDatas();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position 0 is the pull-to-refresh header row
                String tid = datas.get(position - 1).getTid();
                intent.putExtra("tid", tid);
                intent.setClass(getContext(),InfoThreadRichActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.shop.example/token/app/sub/line",
                SubRouteResponse.class, new Response.Listener<SubRouteResponse>() {
            @Override
            public void onResponse(SubRouteResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A refused reply and an empty page share this branch; only a pull-up reacts to
                // them, and the list is never cleared here.
                if (response.isResult() && response.getData().size() != 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {

                        datas.clear();
                    }
                    datas.addAll(response.getData());
                    if (adapter == null) {
                        // The adapter is created on the first non-empty reply; later replies
                        // change datas in place and only notify.
                        adapter = new SubRouteAdapter(getActivity(), datas);
                        listView.setAdapter(adapter);
                    } else {

                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // For example, an empty page 5 after a pull-up sets page back to 4, so the
                    // next pull-up asks for page 5 again.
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

                // Network errors leave the rows untouched and only undo a pull-up's increment.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);

                return params;
            }
        };
        // The tag lets cancelAll(this) in onDestroyView find this request, so a reply cannot
        // arrive after the view is torn down.
        request.setTag(this);
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only pending requests are dropped here; the adapter and datas are kept for the next
        // view.
        FWApplication.queues.cancelAll(this);
        ButterKnife.reset(this);
    }
}
