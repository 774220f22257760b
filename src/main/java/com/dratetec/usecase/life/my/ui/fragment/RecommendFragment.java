/*
 * Shows recommended entries for the signed-in user in a pull-to-refresh list, fetched ten per
 * page; the first page is requested as soon as the view is built. Pull-down and pull-up change
 * page and call getDatas. The reply handler replaces or appends rows according to the pull mode,
 * and it steps page back when a pull-up brings nothing or fails. Requests are tagged with the
 * fragment, and onDestroyView cancels any that are pending and drops the adapter. Tapping a row
 * opens the business info screen for that row's tid.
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
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.my.adapter.RecommendAdapter;
import com.dratetec.usecase.life.my.model.SubRecommendResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecommendFragment extends BaseFragment {

    private RecommendAdapter adapter;
    private ListView listView;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Outlives the view. The adapter is dropped in onDestroyView, so a new adapter is built over
     * this same list on the next non-empty reply.
     */
    private ArrayList<SubRecommendResponse.DataBean> datas = new ArrayList<SubRecommendResponse.DataBean>();
    private int page = 1;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_recommend, container, false);

        // The view field must already be set, because initViews looks up the list through it and
        // setListeners needs both fields that initViews fills.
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

    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down asks for page 1. The handler clears datas because the mode is then
                // PULL_FROM_START.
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
                Intent intent = new Intent(getContext(), InfoBussiness1Activity.class);
                // position 0 is the pull-to-refresh header row
                intent.putExtra("tid", datas.get(position - 1).getTid());
                startActivity(intent);
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.shop.example/token/app/sub/recommend_new",
                SubRecommendResponse.class, new Response.Listener<SubRecommendResponse>() {
            @Override
            public void onResponse(SubRecommendResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();

                }

                // A reply flagged as failed and an empty page take the same branch: neither clears
                // the list nor shows a server message.
                if (response.isResult() && response.getData().size() != 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());
                    // The adapter is created on each view's first non-empty page. After that datas is
                    // changed in place and the adapter is notified.
                    if (adapter == null) {

                        adapter = new RecommendAdapter(getContext(), datas);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }


                } else {
                    // Only a pull-up reacts to an empty or refused reply; for example, an empty
                    // page 4 sets page back to 3 so the next pull-up retries it.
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

                // On a network error the spinner is stopped and a pull-up's increment is undone;
                // the list is left as it was.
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
                // count caps each page at ten entries.
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        // The tag lets cancelAll(this) find this request. Volley does not deliver replies to
        // cancelled requests, so no callback touches a destroyed view.
        request.setTag(this);
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FWApplication.queues.cancelAll(this);
        // initViews here never reattaches an adapter, so clearing it makes the first non-empty
        // reply after view recreation attach a fresh one.
        adapter = null;
        ButterKnife.reset(this);
    }
}
