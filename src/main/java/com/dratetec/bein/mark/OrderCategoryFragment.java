/*
 * Shows a pull-to-refresh, paged list of orders inside OrderCategoryActivity, with a back button
 * that closes that activity. fid is taken from the arguments in onCreate, before onCreateView
 * builds the views, sets the listeners and requests the first page. getDatas sends the shared page
 * counter; the response listener replaces or extends datas depending on pull direction. The
 * adapter is created once over that list, and a tapped row opens the order's detail screen.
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
import com.dratetec.bein.adapter.MyOrderAllSubAdapter;
import com.dratetec.bein.bean.OrderListResponse;
import com.dratetec.bein.city.InfoOrderActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *我的订单——二级标签
 * */

public class OrderCategoryFragment extends BaseFragment {
    private ListView listView;
    private PullToRefreshListView mPullToRefreshListView;
    private MyOrderAllSubAdapter orderAdapter;
    /**
     * Set from the arguments in onCreate. It reaches the adapter's bundle, not the request
     * parameters.
     */
    private String fid;
    private View viewOrder;
    private List<OrderListResponse.OrderList> datas = new ArrayList<>();
    /**
     * Zero-based page number sent to the server. It is reset to 0 on pull-down, raised on pull-up,
     * and stepped back when a pull-up gets nothing or fails.
     */
    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments fid stays null, and the adapter bundle then carries a null fid.
        if (getArguments() != null) {
            fid = getArguments().getString("fid");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back button finishes the host activity rather than popping this fragment.
        viewOrder.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mPullToRefreshListView = (PullToRefreshListView) viewOrder.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewOrder = inflater.inflate(R.layout.fragment_order_category2, container, false);
        // viewOrder must be inflated before initViews, which finds the views in it. setListeners
        // needs the list view that initViews assigns.
        initViews();
        setListeners();
        getDatas();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), InfoOrderActivity.class);
                    // The adapter position runs one ahead of the data index, so position 1 maps to
                    // datas.get(0).
                    String orderid = datas.get(position - 1).getOrderid();
                    intent.putExtra("oid", orderid);
                    intent.putExtra("recognise", orderid);
                    startActivity(intent);
                }
            });

        return viewOrder;
    }

    /**
     * 控件监听
     */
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
                // The increment happens before the request is queued, so getParams sends the new
                // page.
                page++;
                getDatas();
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
                        // Ends the visible refresh, if any, before the result is applied.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if (response.getResults() != null && response.getResults().size() != 0) {
                            // A pull from the start replaces the rows; any other mode appends the
                            // page to what is shown.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getResults());

                            // The adapter is built once, on the first non-empty result, with this
                            // fid and a fixed type of "1". Later results reuse it through
                            // notifyDataSetChanged.
                            if (orderAdapter == null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("fid", fid);
                                bundle.putString("type", "1");
                                orderAdapter = new MyOrderAllSubAdapter(getActivity(), bundle, datas);
                                listView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            //显示没有更多数据
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                            } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                                if (orderAdapter != null) {
                                    orderAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up rolls the page back, so the next pull-up retries the same page.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(page));
                params.put("count", "4");
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("type", "1");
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
