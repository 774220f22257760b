/*
 * Shows a paged list of hot threads in a pull-to-refresh list, and a tap on a row opens that
 * thread by its tid. Pulling down resets page to 0 and replaces the list, while pulling up moves
 * to the next page and appends to it. Each gesture posts a threadList request with fixed type and
 * hot filters plus the current page. The datas list is shared with the adapter and changed in
 * place, and a pull-up that returns nothing or fails moves page back by one.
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

/**
 * 图文
 */
public class ImageTextFragment extends BaseFragment {
    private ListView listView;
    /**
     * Backing list shared with the adapter; the response handler clears or appends to this same
     * instance and then notifies the adapter.
     */
    private List<HotListResponse.DataBean> datas = new ArrayList<>();
    private View view;
    private ImageTextAdapter adapter;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Zero-based page index sent as the "page" parameter.
     */
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.bein_fragment_image_text, container, false);
        // initViews must run before setListeners, because the listeners are attached to views that
        // initViews looks up.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // List positions count one row before the first item, so position 1 reads datas
                // index 0.
                String tid = datas.get(position - 1).getTid();
                intent.putExtra("tid", tid);
                intent.setClass(getContext(), InfoThreadRichActivity.class);
                startActivity(intent);
            }

        });
    }

    @Override
    public void getDatas() {
        super.getDatas();

        JsonRequest request = new JsonRequest("http://www.app-host.example/rest/app/thread/threadList", HotListResponse.class,
                new Response.Listener<HotListResponse>() {
                    @Override
                    public void onResponse(HotListResponse response) {
                        // Ends the refresh indicator whether or not data came back.
                        if (mPullToRefreshListView.isRefreshing()) {// 关闭下拉刷新
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if (response.getData() != null && response.getData().size() != 0) {//获取到数据
                            // A pull-down (PULL_FROM_START) replaces the old rows; a pull-up keeps
                            // them and appends.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getData());
                            // The adapter is created on the first non-empty response and wraps
                            // datas; later responses only notify it.
                            if (adapter == null) {
                                adapter = new ImageTextAdapter(getActivity(), datas);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        } else {    // 未获取到数据
                            // An empty pull-up page shows the load-completed toast and undoes the
                            // increment, so the next pull-up asks for the same page again. For
                            // example, page 2 becomes 3, comes back empty, and returns to 2.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {// 关闭下拉刷新
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up also undoes its increment, so the next pull-up retries the same
                // page.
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
                Map<String, String> map = new HashMap<>();
                // Fixed filters sent with every request: typeid "0" and hot "1".
                map.put("typeid", "0");
                map.put("hot", "1");
                map.put("page", String.valueOf(page));
                return map;
            }
        };
        addRequest(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
