/*
 * Shows the user's launched activities as a paged pull-to-refresh list, and opens
 * InfoActivityActivity for a tapped row. onCreateView runs initViews, setListeners and getDatas in
 * that order, since the handlers and callbacks rely on the list views being found first. Pulling
 * down sets page to 0 and pulling up increments it before getDatas sends a request. The reply
 * either replaces datas (pull-down) or appends to it (pull-up). The page field is shared by the
 * handlers, getParams and both callbacks, which step it back when a pull-up yields no data or
 * fails.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.dratetec.bein.adapter.MyActivityAdapter;
import com.dratetec.bein.bean.ActivityMyListResponse;
import com.dratetec.bein.city.InfoActivityActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityLaunchFragment extends BaseFragment {

    private View viewLaunch;


    /**
     * listview 网络请求
     */
    private PullToRefreshListView mPullToRefreshListView;

    /**
     * listView 相关
     */
    private ListView listView;
    private MyActivityAdapter activityAdapter;
    private List<ActivityMyListResponse.ActivityMyList> datas;
    /**
     * Zero-based page to request next. It is reset on pull-down, advanced on pull-up and rolled
     * back when that advance finds nothing.
     */
    private int page;

    public ActivityLaunchFragment() {
        datas = new ArrayList<>();
        page = 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewLaunch = inflater.inflate(R.layout.fragment_join, container, false);
        initViews();
        setListeners();
        getDatas();
        return viewLaunch;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) viewLaunch.findViewById(R.id.pull_to_refresh_list_view);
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
                intent.setClass(getContext(), InfoActivityActivity.class);
                // The click position is one ahead of the data index, so tapping position 3 opens
                // datas.get(2). Dropping the shift would open the wrong activity and overflow on
                // the last row.
                int index = i - 1;
                intent.putExtra("tid", datas.get(index).getTid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request;
        request = new JsonRequest(
                "http://www.service-host.example:8080/ActivityMyList",
                ActivityMyListResponse.class,
                new Response.Listener<ActivityMyListResponse>() {
                    @Override
                    public void onResponse(ActivityMyListResponse response) {
                        // The refresh indicator is closed on every reply, even an empty one,
                        // before anything else is decided.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }

                        // An empty or null result on a pull-up ends paging. The user sees the
                        // load-completed toast and page drops back, so page 4 that returned
                        // nothing becomes 3 again.
                        if (response.getResults() == null || response.getResults().size() == 0) {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                            }

                            return;
                        }

                        // On pull-down the old rows are cleared so the first page replaces them.
                        // Otherwise the new rows are added after the existing ones.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datas.clear();
                        }
                        datas.addAll(response.getResults());

                        // The first non-empty reply creates the adapter over datas. After that the
                        // same list is mutated in place and only a notify is needed.
                        if (activityAdapter == null) {
                            activityAdapter = new MyActivityAdapter(getActivity(), datas);
                            listView.setAdapter(activityAdapter);
                        } else {
                            activityAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // As with an empty reply, a failed pull-up undoes its page++, so retrying
                        // asks for the same page.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            page--;
                        }

                    }
                }
        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // page is read when parameters are built, so it reflects the change the pull
                // handler just made. Each page asks for two items.
                params.put("page", String.valueOf(page));
                params.put("count", "2");
                // Each login field falls back to an empty string, so the uid, userName and
                // accesstoken keys are always sent.
                if (!TextUtils.isEmpty(BeinApplication.uid)) {
                    params.put("uid", BeinApplication.uid);
                } else {
                    params.put("uid", "");
                }
                if (!TextUtils.isEmpty(BeinApplication.userName)) {
                    params.put("userName", BeinApplication.userName);
                } else {
                    params.put("userName", "");
                }
                if (!TextUtils.isEmpty(BeinApplication.accessToken)) {
                    params.put("accesstoken", BeinApplication.accessToken);
                } else {
                    params.put("accesstoken", "");
                }
                // Sending type 1 is the only difference from the request in ActivityJoinFragment,
                // which sends 2.
                params.put("type", "1");
                return params;
            }
        };
        addRequest(request);
    }
}
