/*
 * Loads a paged list of income entries for one time range and item type and shows it in a
 * pull-to-refresh list. onCreateView reads startTime, endTime and itemType from the arguments,
 * builds the views, hooks up the pull listeners and asks for page 0. Every pull and every update
 * call goes through getDatas, whose listeners change the shared datas list that the adapter draws
 * and then stop the refresh indicator. The page field is moved before each pull request and moved
 * back after an empty or failed pull-up, so the next pull-up asks again for the page that did not
 * arrive. update, called by an Observable, swaps in a new time range and reloads from page 0.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.MyIncomingSubAdapter;
import com.dratetec.usecase.life.my.model.IncomingInfoResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 *我的收入Fragment（子fragment）
 */
public class MyIncomingSubFragment extends BaseFragment implements Observer {

    /**
     * Root view from onCreateView, kept so initViews can look up its children.
     */
    private View inflateSub;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private String startTime;
    private String endTime;
    /**
     * Zero-based page index sent with each request; pull-down resets it to 0 and pull-up adds 1
     * before the request goes out.
     */
    private int page = 0;
    private String itemType;
    private MyIncomingSubAdapter adapter;
    /**
     * The adapter is built over this same list object, so changing it and calling
     * notifyDataSetChanged is how the screen changes; the field is never reassigned.
     */
    private ArrayList<IncomingInfoResponse.IncomingInfo> datas = new ArrayList<IncomingInfoResponse.IncomingInfo>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateSub = inflater.inflate(R.layout.bein_myincoming_sub, container, false);
        // getArguments is used without a null check, so the fragment must be created with
        // arguments; a missing key gives null, and that null is then put into the request
        // parameters.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        itemType = getArguments().getString("itemType");
        // initViews must run first because setListeners and the response listener use the views it
        // finds; the first request is sent last, once the list exists.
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
                // A pull-down starts again at page 0; because the mode is then PULL_FROM_START,
                // the response replaces datas instead of appending.
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up asks for the next page: after pages 0 and 1 are shown, page becomes 2
                // and the response is appended.
                page++;
                getDatas();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.shop.example/token/shop/user/IncomingInfo", IncomingInfoResponse.class, new Response.Listener<IncomingInfoResponse>() {
            @Override
            public void onResponse(IncomingInfoResponse response) {
                // The refresh indicator is stopped before the list changes, whichever pull started
                // the request.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() == null || response.getResults().size() == 0) {
                    // An empty later page ends the list on a pull-up; the step back lets the next
                    // pull-up ask for the same page again. An empty first page empties the list.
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
                    // Only a pull-down replaces the list; any other mode appends the new page to
                    // what is shown.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    // The adapter is created on the first non-empty response and bound to datas;
                    // later responses only notify it.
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
                // A failed pull-up undoes its increment: page 2 fails, page goes back to 1, and
                // the next pull-up asks for 2 again. A failed pull-down leaves page at 0.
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
                // page is read when getParams runs, so it carries the value set by the last pull;
                // count asks for 10 entries per page.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("itemType", itemType);
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be a Bundle; timeFrom and timeTo are read as longs and sent as decimal strings,
        // and an absent key is sent as "0".
        Bundle bundle = (Bundle) arg;
        startTime = String.valueOf(bundle.getLong("timeFrom"));
        endTime = String.valueOf(bundle.getLong("timeTo"));
        // The reset comes before the request because a response appends to datas unless the mode
        // is PULL_FROM_START, so the old range's entries must already be gone.
        page = 0;
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDatas();

    }
}
