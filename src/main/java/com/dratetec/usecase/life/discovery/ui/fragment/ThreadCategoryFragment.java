/*
 * Shows a pull-to-refresh list of categories for the forum id passed in the fragment arguments,
 * fetched with type 3. Tapping a row opens ThreadListActivity with that row's name as the title
 * and its fid. onCreateView must find the pull-to-refresh view and read fid before setListeners
 * and getDatas run, because both use these. Paging follows the usual pattern: a pull down resets
 * the page to 0, and a pull up increments it. An empty end-pull response rolls the page back and
 * shows a completion toast. A response with a false result only shows the server's message.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.discovery.adapter.ThreadCatrgorySubAdapter;
import com.dratetec.usecase.life.discovery.model.bean.ThreadCategoryResponse;
import com.dratetec.usecase.life.discovery.ui.activity.ThreadListActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadCategoryFragment extends BaseFragment {
    private View view;
    /**
     * Pages start at 0 here. A pull down resets the page to 0, a pull up increments it, and an
     * empty end-pull decrements it back.
     */
    private int page = 0;
    private ListView listView;
    private ThreadCatrgorySubAdapter adapter;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Read from the arguments in onCreateView and sent as the fid parameter with every request.
     */
    private String fid;

    /**
     * Holds the rows shown so far. A pull from the start clears it first, and other pulls append
     * to it.
     */
    private List<ThreadCategoryResponse.DataBean> datas = new ArrayList<ThreadCategoryResponse.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_thread_category, container, false);
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        // The fragment must be given arguments before it is shown. If getArguments() returns null,
        // this line throws.
        fid = getArguments().getString("fid");
        ButterKnife.inject(this, view);
        setListeners();
        getDatas();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // listView is taken here, because the click listener below is attached to it.
        listView = mPullToRefreshListView.getRefreshableView();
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
                Intent intent = new Intent(getContext(), ThreadListActivity.class);
                // List positions are one ahead of datas indices, so position 1 opens datas.get(0).
                intent.putExtra("title",datas.get(position - 1).getName());
                intent.putExtra("fid",datas.get(position - 1).getFid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        final JsonRequest request = new JsonRequest("http://www.app.example/rest/app/thread/threadCateList", ThreadCategoryResponse.class,
                new Response.Listener<ThreadCategoryResponse>() {
            @Override
            public void onResponse(ThreadCategoryResponse response) {
                // A false result shows only the server's message and skips the list update
                // entirely.
                if(!response.isResult()){
                    ToastUtils.show(getContext(),response.getMessage());
                }else{
                    // The refresh indicator is ended before the data is examined, so the widget
                    // resets whether or not rows arrived.
                    if(mPullToRefreshListView.isRefreshing()){
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    // An empty page ends paging only for a pull from the end. For example, if page
                    // 2 is empty, page drops back to 1 and the next pull up asks for page 2 again.
                    if(response.getData()== null||response.getData().size()==0){
                        if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                            ToastUtils.show(getContext(),R.string.load_completed);
                            page--;
                        }
                    }else{
                        // A pull from the start replaces the rows, while any other mode appends
                        // the new ones.
                        if(mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START ){
                            datas.clear();
                        }
                        datas.addAll(response.getData());
                        // The adapter is built on the first non-empty response. After that, datas
                        // is changed and the existing adapter is only notified.
                        if(adapter == null){
                            adapter = new ThreadCatrgorySubAdapter(getContext(), datas);
                            listView.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                    }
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
                // Sends a fixed type of 3, the forum id from the arguments and the current page.
                params.put("type", "3");
                params.put("fid",fid);
                params.put("page",String.valueOf(page));
                return params;
            }
        };
        addRequest(request);
    }
}
