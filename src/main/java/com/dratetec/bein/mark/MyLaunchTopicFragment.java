/*
 * Lists topics from the ThreadMyList endpoint in a pull-to-refresh list and opens a topic when its
 * row is tapped. onCreateView inflates the layout, then runs initViews, setListeners and getDatas
 * in that order, because the listeners and the fetch callbacks need the views that initViews
 * finds. Pulling down resets page to 0 and reloads; pulling up fetches the next page. The success
 * callback clears or appends datas and refreshes the adapter. Tapping a row reads the tid of the
 * matching datas entry and passes it to InfoThreadRichActivity.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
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
import com.dratetec.bein.adapter.MyTopicAdapter;
import com.dratetec.bein.bean.TopicMyListResponse;
import com.dratetec.bein.discovery.InfoThreadRichActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我发起的 话题集合
 */
public class MyLaunchTopicFragment extends BaseFragment {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private MyTopicAdapter adapter;
    private List<TopicMyListResponse.TopicMyList> datas = new ArrayList<>();
    /**
     * Zero-based page sent to the server. A pull-up raises it before the fetch, and an empty or
     * failed pull-up lowers it again.
     */
    private int page = 0;
    /**
     * Root view from the latest onCreateView; initViews searches it, so it must be set before
     * initViews runs.
     */
    private View viewLaunch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLaunch = inflater.inflate(R.layout.fragment_tlaunch, container, false);
        initViews();
        setListeners();
        // Runs on every view creation, using whatever value page holds at that moment.
        getDatas();
        return viewLaunch;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) viewLaunch.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        // The fragment instance can outlive its view, so a newly created view gets the existing
        // adapter and its rows at once instead of waiting for a response.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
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
                // position is offset by the pull-to-refresh header row
                String tid = datas.get(position - 1).getTid();
                // The topic id is the only extra InfoThreadRichActivity receives from this screen.
                intent.putExtra("tid", tid);
                intent.setClass(getContext(), InfoThreadRichActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.server.example:8080/ThreadMyList", TopicMyListResponse.class, new Response.Listener<TopicMyListResponse>() {
            @Override
            public void onResponse(TopicMyListResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() == null || response.getResults().size() == 0) {
                    // An empty pull-up shows the done toast and rolls page back; a pull from page
                    // 1 to 2 that finds nothing leaves page at 1.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                } else {
                    // Only a pull-down replaces rows; other modes append this page after the rows
                    // already shown.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    if (adapter == null) {
                        // Built once, from the activity context, over datas; later pages only
                        // notify it.
                        adapter = new MyTopicAdapter(getActivity(), datas);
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
                // Undoes the pull-up increment so the next pull-up retries the page that failed.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                // Only page, count and uid are sent, with count fixed at 2.
                params.put("count", "2");
                params.put("uid", BeinApplication.uid);

                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }
}
