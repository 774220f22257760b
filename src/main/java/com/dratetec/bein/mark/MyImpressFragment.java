/*
 * Shows a paged, pull-to-refresh list of feed entries, plus a button that opens the feed-posting
 * screen. onCreateView binds the views, registers the listeners and loads the first page. Pulling
 * down reloads from page 0, and pulling up asks for the next page. Each response either replaces
 * or extends datas, which the adapter shares. The page counter is rolled back when a pull-up load
 * returns nothing or fails.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyFeedAdapter;
import com.dratetec.bein.bean.FeedListResponse;
import com.dratetec.bein.city.LaunchFeedActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyImpressFragment extends BaseFragment
{
    private View view_myimpress;
    private ImageView iv_lanunchFeed;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private ListView lv_impress;
    private MyFeedAdapter myFeedAdapter;

    /**
     * Shared with the adapter and changed in place, so it is never reassigned.
     */
    private List<FeedListResponse.FeedList> datas = new ArrayList<FeedListResponse.FeedList>();
    /**
     * Zero-based page index sent with each request. Pull-down resets it to 0, and pull-up advances
     * it before requesting.
     */
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view_myimpress = inflater.inflate(R.layout.fragment_myimpress, container, false);

        initViews();
        setListeners();
        getDatas();
        return view_myimpress;
    }

    @Override
    public void initViews()
    {
        super.initViews();
        iv_lanunchFeed = (ImageView) view_myimpress.findViewById(R.id.iv_launchfeed);
        mPullToRefreshListView = (PullToRefreshListView) view_myimpress.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();

    }

    @Override
    public void setListeners()
    {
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
        iv_lanunchFeed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(getActivity(), LaunchFeedActivity.class));
            }
        });
    }
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.appserver.example:8080/FeedList", FeedListResponse.class, new Response.Listener<FeedListResponse>() {
            @Override
            public void onResponse(FeedListResponse response) {
                // The refresh indicator is closed on every response, whether or not it carries
                // entries.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() != null && response.getResults().size() != 0) {
                    // A pull from the start replaces the list; any other mode appends. The adapter
                    // is created on the first non-empty response, and later responses only notify
                    // it.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    if (myFeedAdapter == null) {
                        myFeedAdapter = new MyFeedAdapter(getActivity(), datas,getActivity());
                        listView.setAdapter(myFeedAdapter);
                    } else {
                        myFeedAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page at the end means there is no more data. The decrement undoes
                    // the earlier page++: if page 3 comes back empty, page returns to 2 and the
                    // next pull-up asks for 3 again.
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
                // Errors get the same rollback on pull-up. A pull-down error leaves page at 0 and
                // the list unchanged.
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
                // Asks for 10 entries per page. Missing session values are sent as empty strings,
                // so every key is always present.
                params.put("page", String.valueOf(page));
                params.put("count", "10");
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
                params.put("transfer", "0");
                return params;
            }
        };
        addRequest(request);
    }

}
