/*
 * Shows a paged list from a remote endpoint in a pull-to-refresh list, filtered by the "type"
 * argument sent as the "used" parameter. onCreateView binds views, reads the argument and installs
 * refresh listeners. onStart fetches only while the fragment is marked visible, and the pull
 * gestures reload page zero or fetch the next page. getDatas queues a Volley request whose
 * callbacks fill the shared datas list, create or refresh the adapter, and roll page back when a
 * load-more returns nothing or fails.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.InfoHoneyCardAdapter;
import com.dratetec.usecase.life.my.model.MCartInfoResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoneyFragment extends BaseFragment {
    private View view;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private InfoHoneyCardAdapter adapter;
    private String type;

    /**
     * Zero-based page index sent with every request; pull-down resets it to 0 and pull-up bumps it
     * before requesting.
     */
    private int page = 0;
    /**
     * Backing list passed to the adapter; the callbacks add to it or clear it and then call
     * notifyDataSetChanged.
     */
    private List<MCartInfoResponse.DataBean> datas = new ArrayList<>();
    /**
     * Mirrors the latest visibility hint; onStart reads it, so a fragment not currently visible
     * does not load on start.
     */
    private boolean mHasLoadedOnce = false;
    //重写此方法，达到懒加载的效果。
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mHasLoadedOnce = true;
        } else {
            mHasLoadedOnce = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_honey, container, false);
        ButterKnife.inject(this, view);
        // Without arguments or a "type" key, type stays null and is still put into the request
        // parameters.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type  = bundle.getString("type");
            }
        }
        setListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when the fragment was last marked visible; the pull gestures trigger the
        // other loads.
        if (mHasLoadedOnce) {
            getDatas();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        listView = mPullToRefreshListView.getRefreshableView();
        // The adapter field outlives onDestroyView, so a recreated view gets the existing adapter
        // and its rows back right away.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                                                        @Override
                                                        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                                                            // Pull-down restarts from page 0; the success
                                                            // callback then clears datas because the mode is
                                                            // PULL_FROM_START.
                                                            page = 0;
                                                            getDatas();
                                                        }
                                                        @Override
                                                        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                                                            // Pull-up asks for the next page, e.g. 2 becomes 3;
                                                            // an empty or failed reply undoes this increment.
                                                            page++;
                                                            getDatas();
                                                        }
                                                    });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/mcard/useInfo", MCartInfoResponse.class,
                new Response.Listener<MCartInfoResponse>() {
                    @Override
                    public void onResponse(MCartInfoResponse response) {
                        // Replies can arrive after onDestroyView has nulled the bound view;
                        // returning early avoids touching a list that no longer exists.
                        if (mPullToRefreshListView == null) {
                            return;
                        }
                        // Stops the refresh spinner before any branch, including the empty and
                        // error-message returns.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if (response.isResult()) {
                            if (response.getData()== null || response.getData().size() == 0) {
                                // Only a pull-up that gets nothing back counts as the end of the
                                // list. It shows a toast and steps page back, so if page 3 comes
                                // back empty, page returns to 2 and the next pull-up asks for page
                                // 3 again.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                    ToastUtils.show(getContext(), R.string.load_completed);
                                    page--;
                                }
                                return;
                            }
                            // A pull-down replaces the rows; any other mode appends the new page
                            // to the existing ones.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getData());
                            // The adapter is made once, on the first non-empty reply, and attached
                            // to listView; later replies only notify it.
                            if (adapter == null) {
                                adapter = new InfoHoneyCardAdapter(getActivity(),datas);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A false result shows the server message and leaves the list
                            // unchanged.
                            ToastUtils.show(getContext(), response.getMessage());
                            return;
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView == null) {
                    return;
                }
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A network error during load-more undoes the page increment, so the same page is
                // requested next time.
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
                // The parameters are built when Volley asks for the body: the stored user
                // credentials, the type argument and the current page.
                Map<String, String> map = new HashMap<>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken",BeinLocalUserDataModel.accessToken);
                map.put("used",HoneyFragment.this.type);
                map.put("page", String.valueOf(page));
                return map;
            }
        };

        FWApplication.queues.add(request);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mPullToRefreshListView, which is why both request callbacks test it for null.
        ButterKnife.reset(this);
    }

}
