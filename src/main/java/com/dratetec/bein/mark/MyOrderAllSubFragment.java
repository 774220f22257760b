/*
 * Shows one filtered page-by-page list of the user's orders and opens an order's detail screen
 * when a row is tapped. onCreateView reads type and fid from the fragment arguments, wires the
 * views and the pull-to-refresh listeners, then requests the first page. Every load goes through
 * getDatas, which sends the shared page counter and the stored filters. The response listener
 * either replaces or extends the datas list, depending on the pull direction. The adapter is built
 * over that same list on the first non-empty result, so later results only need a notify.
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
import com.dratetec.bein.adapter.MyOrderAllSubAdapter;
import com.dratetec.bein.bean.OrderListResponse;
import com.dratetec.bein.city.InfoOrderActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单---报作界面
 */

public class MyOrderAllSubFragment extends BaseFragment {
    /**
     * Root of the inflated layout; initViews looks its views up here, so it must be assigned
     * before initViews runs.
     */
    private View inflateSub;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private MyOrderAllSubAdapter adapter;
    /**
     * type and fid are filled from the arguments in onCreateView and are sent as request
     * parameters on every load.
     */
    private String type;
    private String clasz;
    private String fid;
    /**
     * Zero-based page number sent to the server. It is reset to 0 on pull-down and raised by one
     * on pull-up, then stepped back if that pull-up brings nothing or fails.
     */
    private int page = 0;
    /**
     * The adapter is given this same list instance, so rows change by editing the list in place
     * and calling notifyDataSetChanged, never by replacing the list.
     */
    private ArrayList<OrderListResponse.OrderList> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateSub = inflater.inflate(R.layout.myorderall_sub, container, false);
        // getArguments() must be non-null here. A missing key yields null, which is then put into
        // the request parameters unchanged.
        clasz=getArguments().getString("clasz");
        type=getArguments().getString("type");
        fid = getArguments().getString("fid");
        // initViews must run before setListeners, which dereferences the list views it assigns.
        // getDatas comes last so the first response finds the views ready.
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
                // A pull-down starts again from page 0; the response listener then clears the old
                // rows, because the current mode is PULL_FROM_START.
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request is queued, so getParams reads the new
                // value.
                page++;
                getDatas();
            }
        });

        /**
         * listview子条目点击事件
         * */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), InfoOrderActivity.class);
                // The adapter position is one ahead of the data index, so tapping position 1 reads
                // datas.get(0).
                String orderid = datas.get(position - 1).getOrderid();
                intent.putExtra("oid", orderid);
                // Both extras carry the same order id.
                intent.putExtra("recognise", orderid);
                startActivity(intent);
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest<OrderListResponse> request = new JsonRequest<OrderListResponse>("http://www.server.example:8080/OrderList", OrderListResponse.class,
                new Response.Listener<OrderListResponse>() {
                    @Override
                    public void onResponse(OrderListResponse response) {
                        // Stops the pull-to-refresh spinner, if one is showing, before the result
                        // is handled.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if (response.getResults() != null && response.getResults().size() != 0) {
                            // A pull from the start replaces the rows with the fresh first page;
                            // any other mode appends the new page after the existing rows.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getResults());
                            // The adapter is created only on the first non-empty result. It
                            // receives the fragment's type together with a fixed fid of "0", not
                            // the fid sent to the server.
                            if (adapter == null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type",type);
                                bundle.putString("fid","0");
                                adapter = new MyOrderAllSubAdapter(getActivity(), bundle,datas);
                                listView.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            //显示没有更多数据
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
                // A failed pull-up rolls the page back the same way, so the failed page is
                // requested again next time.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("type",type);
                params.put("fid",fid);
                params.put("page", String.valueOf(page));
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
