/*
 * Lists the user's favourited recommendations in a pull-to-refresh list, fetched two at a time by
 * page number. A pull-down resets page to 0 and the response replaces the rows; a pull-up advances
 * page and the response adds rows at the end. The current pull mode, read when the response
 * arrives, picks between these cases. An empty or failed pull-up steps page back by one, so the
 * same page is asked for again. Tapping a row opens the recommendation detail screen for that
 * row's tid.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyFavorAdapter;
import com.dratetec.bein.bean.RecommendFavorListResponse;
import com.dratetec.bein.city.InfoRecommendActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectRecommendFragment extends BaseFragment{

    private View viewLaunch;
    private ListView listView ;
    private PullToRefreshListView mPullToRefreshListView;
    private MyFavorAdapter myFavorAdapter;
    /**
     * The adapter is given this list once, and later changes are made in place on it, followed by
     * notifyDataSetChanged.
     */
    private List<RecommendFavorListResponse.RecommendFavorList> datas = new ArrayList<>();
    /**
     * Page index for the "page" parameter, starting at 0. Pull-ups raise it and empty or failed
     * pull-ups lower it.
     */
    private int page =0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views, then listeners, then the first load: getDatas and the listeners need the list
        // view found in initViews.
        viewLaunch = inflater.inflate(R.layout.fragment_collect,container,false);
        initViews();
        setListeners();
        getDatas();
        return viewLaunch;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) viewLaunch.findViewById(R.id.pull_to_refresh_list_view);
        listView=mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Set before the request so getParams sends 0.
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request. For example, from 2 to 3; if page 3 has no results,
                // it returns to 2.
                page++;
                getDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getContext(), InfoRecommendActivity.class);
                // Position 0 belongs to the list's header, so the clicked position is shifted down
                // by one to index datas.
                int index = position - 1;
                intent.putExtra("tid", datas.get(index).getTid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Sends page, a fixed count of "2", the user name and the access token.
        JsonRequest request = new JsonRequest(
                "http://www.appserver.example:8080/RecommendFavorList",
                RecommendFavorListResponse.class,
                new Response.Listener<RecommendFavorListResponse>() {
                    @Override
                    public void onResponse(RecommendFavorListResponse response) {
                        // The refresh indicator is closed on every response before the data is
                        // handled.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // Non-empty results replace the list on a pull-down and are appended in
                        // any other mode.
                        if (response.getResults() != null && response.getResults().size() != 0) {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();

                            }
                            datas.addAll(response.getResults());
                            // The first non-empty response builds and attaches the adapter; after
                            // that, responses only notify it.
                            if(myFavorAdapter == null) {
                                myFavorAdapter = new MyFavorAdapter(getActivity(),datas);
                                listView.setAdapter(myFavorAdapter);

                            } else {
                                myFavorAdapter.notifyDataSetChanged();
                            }
                        } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datas.clear();
                            if (myFavorAdapter != null) {
                                myFavorAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // On error, only a pull-up moves page back; a failed pull-down leaves the
                        // current rows.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            page--;
                        }
                    }
                }
        ){

            // Returning 0 makes this request compare equal to any other.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                params.put("page",String.valueOf(page));
                params.put("count","2");
                params.put("userName", BeinApplication.userName);
                params.put("accessToken",BeinApplication.accessToken);

                return params;
            }
        };
        addRequest(request);
    }
}
