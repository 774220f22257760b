/*
 * Shows a pull-to-refresh list of threads fetched from the thread list endpoint with fixed typeid
 * and hot values, and opens InfoThreadRichActivity for a tapped row. onCreateView finds the views,
 * installs the listeners and loads page 0. A pull down resets the page to 0, and a pull up
 * increments it. The callbacks read the widget's current mode to decide whether to replace or
 * append, and whether to roll page back when an end-pull yields nothing or fails. The adapter is
 * built on the first non-empty response; later responses change datas and notify it.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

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
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.discovery.adapter.ImageTextAdapter;
import com.dratetec.usecase.life.discovery.model.bean.HotListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestingFragment extends BaseFragment {

    private View view;
    private ListView listView;
    private ImageTextAdapter adapter;
    PullToRefreshListView mPullToRefreshListView;

    private List<HotListResponse.DataBean> datas = new ArrayList<>();
    /**
     * Pages start at 0 here. A pull down resets the page to 0, and a pull up increments it before
     * the request. It is decremented when an end-pull returns no items or fails, so the next pull
     * up retries the same page.
     */
    private int page= 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_image_text, container, false);
        // initViews must run before setListeners, which uses mPullToRefreshListView and listView.
        initViews();
        setListeners();
        getDatas();
        return view;
    }



    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        // The ListView inside the pull-to-refresh widget is where the click listener and adapter
        // are attached.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                 page = 0;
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // List positions are one ahead of datas indices: position 1 maps to datas.get(0).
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
        final JsonRequest request = new JsonRequest("http://www.app.example/rest/app/thread/threadList", HotListResponse.class, new Response.Listener<HotListResponse>() {
            @Override
            public void onResponse(HotListResponse response) {

                // The refresh indicator is ended before the result is examined, so the widget
                // resets whether or not items arrived.
                if(mPullToRefreshListView.isRefreshing()){
                    mPullToRefreshListView.onRefreshComplete();
                }

                // An empty result only counts as the end of the list for a pull from the end. For
                // example, if page 3 comes back empty, a toast is shown and page drops back to 2,
                // so the next pull up asks for page 3 again.
                if(response.getData()== null||response.getData().size()==0){
                    if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                        ToastUtils.show(getContext(),R.string.load_completed);
                        page--;
                    }
                }else{
                    // A pull from the start replaces the list, while any other mode appends the
                    // new items.
                    if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START ){
                        datas.clear();
                    }
                    datas.addAll(response.getData());
                    // The adapter is created on the first non-empty response. After that, datas is
                    // changed and the existing adapter is only notified.
                    if(adapter== null){
                        adapter = new ImageTextAdapter(getActivity(),datas);
                        listView.setAdapter(adapter);
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(mPullToRefreshListView.isRefreshing()){
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A failed end-pull rolls the page back the same way an empty result does. No
                // message is shown on failure.
                if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                    page--;
                }
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Sends fixed typeid and hot values with the current page. No page size is sent.
                params.put("typeid", "3");
                params.put("hot", "1");
                params.put("page", String.valueOf(page));
                return params;
            }
        };
        // Queued through the base fragment's addRequest.
        addRequest(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
