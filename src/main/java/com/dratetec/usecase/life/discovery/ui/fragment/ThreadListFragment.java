/*
 * Shows a pull-to-refresh list of entries for a forum id, fetched ten at a time with type 3 from
 * the category list endpoint. Tapping an entry opens ThreadListActivity with that entry's
 * base64-decoded title and its fid. newInstance packs fid into the arguments, and onCreateView
 * reads it back before calling initViews, setListeners and getDatas in that order. A pull down
 * resets the page to 0, and a pull up increments it. The callbacks read the widget's current mode
 * to replace or append rows, and to roll the page back when an end-pull returns nothing or fails.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.discovery.adapter.ThreadListAdapter;
import com.dratetec.usecase.life.discovery.model.bean.ThreadTagListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.ThreadListActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadListFragment extends BaseFragment {
    private View view;
    private String fid;
    /**
     * Pages start at 0 here. A pull down resets the page to 0, and a pull up increments it before
     * the request. It is decremented when an end-pull returns no entries or fails.
     */
    private int page = 0;
    private ListView listView;
    private ThreadListAdapter adapter;
    private PullToRefreshListView mPullToRefreshListView;

    private List<ThreadTagListResponse.DataBean> datas = new ArrayList<ThreadTagListResponse.DataBean>();

    /**
     * onCreateView reads fid from these arguments. A fragment created without them has null
     * arguments there and throws.
     */
    public static ThreadListFragment newInstance(String fid) {
        ThreadListFragment customFragment = new ThreadListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        customFragment.setArguments(bundle);
        return customFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_thread_list, container, false);
        // fid must be read before getDatas, whose parameters include it.
        fid = getArguments().getString("fid");
        // initViews must run before setListeners and the click listener below, since both need the
        // list views it finds.
        initViews();
        setListeners();
        getDatas();
        // Registered after the first request is queued. Its response arrives in a later callback,
        // so no row exists to tap before this listener is in place.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ThreadListActivity.class);
                // Titles arrive base64-encoded and are decoded before being passed on. List
                // positions are one ahead of datas indices, so position 1 opens datas.get(0).
                intent.putExtra("title", UserUtils.base64Decode(datas.get(position - 1).getTitle()));
                intent.putExtra("fid",datas.get(position - 1).getFid());
                startActivity(intent);
            }
        });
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
    }

    @Override
    public void getDatas() {
        super.getDatas();
        final JsonRequest request = new JsonRequest("http://www.app.example/rest/app/thread/threadCateList", ThreadTagListResponse.class,
                new Response.Listener<ThreadTagListResponse>() {
                    @Override
                    public void onResponse(ThreadTagListResponse response) {

                        // The refresh indicator is ended before the data is examined, so the
                        // widget resets in every case.
                        if(mPullToRefreshListView.isRefreshing()){
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // An empty page ends paging only for a pull from the end. For example, if
                        // page 4 is empty, a toast is shown and page drops back to 3, so the next
                        // pull up asks for page 4 again.
                        if(response.getData()== null||response.getData().size()==0){
                            if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                                ToastUtils.show(getContext(),R.string.load_completed);
                                page--;
                            }
                        }else{
                            // A pull from the start replaces the entries, while any other mode
                            // appends the new ones.
                            if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START ){
                                datas.clear();
                            }
                            datas.addAll(response.getData());
                            // The adapter is built on the first non-empty response. After that,
                            // datas is changed and the existing adapter is only notified.
                            if(adapter == null){
                                adapter = new ThreadListAdapter(getContext(), datas);
                                listView.setAdapter(adapter);
                            }else{
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(mPullToRefreshListView.isRefreshing()){
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A failed end-pull rolls the page back so it can be retried. No message is shown.
                if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                    page--;
                }
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Returns 0 against every other request, so the queue's ordering treats all of
                // them as equal.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Sends a fixed type of 3, the forum id, the current page and a fixed page size of
                // 10.
                params.put("type", "3");
                params.put("fid",fid);
                params.put("page",String.valueOf(page));
                params.put("count","10");
                return params;
            }
        };
        // Queued through the base fragment's addRequest.
        addRequest(request);
    }
}
