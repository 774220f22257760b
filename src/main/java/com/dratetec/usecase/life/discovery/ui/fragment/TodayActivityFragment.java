/*
 * Shows a pull-to-refresh list of today's activities, fetched from a portal endpoint with Volley.
 * setUserVisibleHint records whether the fragment is visible. onStart uses that flag to open a
 * loading dialog and start a fetch, and the refresh listener set up in onCreateView fetches again
 * on pull down or pull up. Every fetch goes through getTodayLiveListDatas, whose response handler
 * replaces or extends the shared todayDatas list, creates the adapter on the first non-empty reply
 * and closes the dialog. onCreateView must run before any reply arrives, because the handler reads
 * mPullToRefreshListView and list_view.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.adapter.TodayLiveAdapter;
import com.dratetec.usecase.life.discovery.model.bean.TodayActivityListResponse;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayActivityFragment extends Fragment {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView list_view;
    private String type = "-1";
    private TodayLiveAdapter todayLiveAdapter;
    /**
     * Backing list handed to the adapter by reference, so clearing or appending to it and then
     * calling notifyDataSetChanged is how the rows change.
     */
    private List<TodayActivityListResponse.DataBean> todayDatas = new ArrayList<>();
    /**
     * Holds the last visibility hint: true after the fragment is shown to the user, false after it
     * is hidden.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Loading dialog opened in onStart and closed by both the response handler and the error
     * handler.
     */
    private Dialog dialogIng;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断该fragment是否可见
        if (isVisibleToUser) {
            mHasLoadedOnce = true;
        } else {
            mHasLoadedOnce = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches on start only if the last hint said visible, so a page that is not shown opens
        // no dialog and sends no request when it starts.
        if (mHasLoadedOnce) {
            dialogIng = BeinUtils.createLoadingDialog(getContext(), "正在加载");
            getTodayLiveListDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_today_activity, container, false);
        mPullToRefreshListView = (PullToRefreshListView) view
                .findViewById(R.id.bein_live_today_list_view);
        // The inner ListView receives the adapter, and the wrapper drives the refresh gestures.
        list_view = mPullToRefreshListView.getRefreshableView();

        // Both gestures call the same fetch with the same parameters; the response handler tells
        // them apart by the current mode.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                type = "-1";
                getTodayLiveListDatas();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                getTodayLiveListDatas();
            }
        });
        return view;
    }


    public void getTodayLiveListDatas() {
        JsonRequest request = new JsonRequest("http://www.portal.example/app2/rest/portal/newactivity/activityList",
                TodayActivityListResponse.class,
                new Response.Listener<TodayActivityListResponse>() {
                    @Override
                    public void onResponse(TodayActivityListResponse response) {
                        // Stops the refresh indicator first, so the spinner ends whichever branch
                        // follows.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if(response.isResult() && response.getData().size() != 0){
                            // A pull down replaces the list and any other mode appends. For
                            // example, with 5 rows shown and 3 items returned, a pull down leaves
                            // 3 rows and a pull up leaves 8.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                todayDatas.clear();
                            }
                            todayDatas.addAll(response.getData());
                            // The adapter is built once over todayDatas, and later replies only
                            // notify it.
                            if (todayLiveAdapter == null) {
                                todayLiveAdapter = new TodayLiveAdapter(todayDatas, getContext());
                                list_view.setAdapter(todayLiveAdapter);
                            } else {
                                todayLiveAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // An empty or failed reply to a pull up means there is nothing more,
                            // so the user is told loading is complete; in other modes it passes
                            // silently.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                            }
                        }
                        BeinUtils.closeDialog(dialogIng);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "数据失败");
                BeinUtils.closeDialog(dialogIng);
            }
        }) {
            // Volley orders its queue with compareTo, and returning 0 ranks this request equal to
            // every other one.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("status", "1");
                return params;
            }
        };
        // The tag lets this request be cancelled from the queue by name.
        request.setTag("getTodayLiveListDatas");
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        FWApplication.queues.add(request);
    }


}
