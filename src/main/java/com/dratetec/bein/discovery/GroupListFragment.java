/*
 * A fragment that lists the groups under one tag id with paged pull-to-refresh, and opens a
 * group's detail screen when a row is tapped. GroupListActivity builds it through newInstance,
 * which stores the id in the arguments that onCreateView reads. onCreateView inflates the layout,
 * looks up the views, wires the refresh listener and fetches page 0, in that order. The response
 * callback either replaces or extends the shared datas list shown by the adapter. The page counter
 * is shared by the listener, the request parameters and both callbacks, and it is rolled back when
 * a load-more call brings nothing back.
 */
package com.dratetec.bein.discovery;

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
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.GroupListViewAdapter;
import com.dratetec.bein.bean.GroupListResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListFragment extends BaseFragment {

    private View mView;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private GroupListViewAdapter adapter;

    private int page = 0;
    private List<GroupListResponse.GroupList> datas = new ArrayList<>();
    private String fid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; the host's fragment container attaches it.
        mView = inflater.inflate(R.layout.fragment_group_list, null, false);
        // Expects arguments set by newInstance; arguments are kept across recreation, so fid
        // survives it.
        fid=getArguments().getString("fid");
        initViews();
        setListeners();
        // Runs every time the view is created, so each recreated view starts with its own request
        // for the current page.
        getDatas();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),com.dratetec.usecase.life.discovery.ui.activity.InfoGroupActivity.class);
                Bundle bundle=new Bundle();
                // getItemAtPosition goes through the list's own adapter, which accounts for the
                // pull-to-refresh header row, so the position needs no adjustment here.
                bundle.putString("fid",((GroupListResponse.GroupList) parent.getItemAtPosition(position)).getFid());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        return mView;
    }

    /**
     * Use this factory rather than the constructor, since onCreateView reads fid from the
     * arguments set here.
     */
    public static GroupListFragment newInstance(String fid) {
        GroupListFragment customFragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        customFragment.setArguments(bundle);
        return customFragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Looks the view up on mView, so it needs the inflation in onCreateView to have run first.
        mPullToRefreshListView= (PullToRefreshListView) mView.findViewById(R.id.pull_to_refresh_list_view);
        listView=mPullToRefreshListView.getRefreshableView();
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
                // Incremented before the request so getParams sends the next page; an empty or
                // failed response decrements it again.
                page++;
                getDatas();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request=new JsonRequest("http://www.app-server.example:8080/GroupList", GroupListResponse.class, new Response.Listener<GroupListResponse>() {

            @Override
            public void onResponse(GroupListResponse response) {
                LogUtils.v(ThreadListActivity.class, "response size = " + (response.getResults() == null ? 0 : response.getResults().size()));
                if (mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                if (response.getResults() == null || response.getResults().size() == 0) {
                    // Only a load-more pull rolls back. For example, page 1 becomes 2 on pull-up;
                    // if it is empty the page returns to 1 and a toast reports that loading is
                    // complete.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                } else {
                    // A pull-down replaces the rows, while a pull-up or the first load appends.
                    // The adapter shares datas, so notifyDataSetChanged is enough once it exists.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START)
                        datas.clear();
                    datas.addAll(response.getResults());
                    if (adapter == null) {
                        adapter = new GroupListViewAdapter(getActivity(), datas);
                        listView.setAdapter(adapter);
                    } else
                        adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                // A failed load-more rolls the page back too, so the same page is asked for on the
                // next pull-up.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END)
                    page--;
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");


                return params;
            }
        };
        addRequest(request);
    }

}
