/*
 * Shows a paged, pull-to-refresh list of income records for one itemType and date range, loaded
 * from the IncomingInfo endpoint ten records per page. The arguments give the initial range, and
 * update replaces it when the observed time selector changes, then reloads from page 0. Pull-down
 * resets to page 0 and replaces the list; pull-up asks for the next page and appends it. page is
 * rolled back when a pull-up finds nothing or fails.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyIncomingSubAdapter;
import com.dratetec.bein.bean.IncomingInfoResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MyIncomingSubFragment extends BaseFragment implements Observer {
    private View inflateSub;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    /**
     * Zero-based page number sent with each request; it is changed before getDatas runs, so
     * getParams reads the new value.
     */
    private int page = 0;
    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    private ArrayList<IncomingInfoResponse.IncomingInfo> datas = new ArrayList<IncomingInfoResponse.IncomingInfo>();
    private MyIncomingSubAdapter adapter;
    private String itemType;
    private String startTime;
    private String endTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateSub = inflater.inflate(R.layout.myincoming_sub, container, false);
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        itemType = getArguments().getString("itemType");
        initViews();
        setListeners();
        getDatas();
        return inflateSub;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) inflateSub.findViewById(R.id.pull_to_refresh_list_view);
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
        JsonRequest request = new JsonRequest("http://api.example:8080/IncomingInfo", IncomingInfoResponse.class, new Response.Listener<IncomingInfoResponse>() {
            @Override
            public void onResponse(IncomingInfoResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // An empty page during a pull-up past page 0 means the end was reached: page is
                // stepped back so the next pull-up asks for the same page again instead of
                // skipping ahead. Any other empty result, such as a new date range with no
                // records, clears the list.
                if (response.getResults() == null || response.getResults().size() == 0) {
                    if (page > 0 && mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    } else {
                        datas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Only a pull-down replaces the list; in other modes the new page is appended.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    // The adapter is created on the first non-empty result and reused after that.
                    if (adapter == null) {
                        adapter = new MyIncomingSubAdapter(getActivity(), datas);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up gives back the page it advanced, so the next pull-up retries
                // that page.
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
                map.put("userName", BeinApplication.userName);
                map.put("accessToken", BeinApplication.accessToken);
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("itemType", itemType);
                return map;
            }
        };
        addRequest(request);
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be a Bundle carrying timeFrom and timeTo; getLong returns 0 for a missing key,
        // which becomes "0". Clearing the list before the reload removes the old range's records
        // at once.
        Bundle bundle = (Bundle) arg;
        startTime = String.valueOf(bundle.getLong("timeFrom"));
        endTime = String.valueOf(bundle.getLong("timeTo"));
        page = 0;
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDatas();
    }
}
