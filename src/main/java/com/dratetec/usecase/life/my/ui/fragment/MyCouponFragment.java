/*
 * Lists coupons for the status passed as the "type" argument in a pull-to-refresh list, and starts
 * the first request as soon as the view is created. initViews wires pull-down to reload from page
 * 1 and pull-up to advance page, and both call getDatas. getDatas queues a Volley request. On
 * success it fills the shared datas list and attaches one of three adapters chosen by type. On
 * failure it dismisses the progress dialog, ends the refresh and shows a toast.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.os.Bundle;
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
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.CouponRsp;
import com.dratetec.usecase.life.my.adapter.MyOverdueCouponAdapter;
import com.dratetec.usecase.life.my.adapter.MyUnuseCouponAdapter;
import com.dratetec.usecase.life.my.adapter.MyUsedCouponAdapter;
import com.dratetec.usecase.life.my.adapter.RedPacketFAdapter;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponFragment extends BaseFragment {
    private View view;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private RedPacketFAdapter mAdapter;
    /**
     * One-based page counter: pull-down resets it to 1, pull-up increments it, and an empty or
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Chooses both the status sent to the server and the adapter that renders the rows.
     */
    private String type = "";
    private List<CouponRsp.DataBean> datas = new ArrayList<>();
    /**
     * For each view, only the adapter matching type gets created, and only on the first non-empty
     * reply.
     */
    private MyUsedCouponAdapter usedAdapter;
    private MyUnuseCouponAdapter unUseAdapter;
    private MyOverdueCouponAdapter overDueAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_my_coupon, container, false);
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        // The arguments must carry a "type" string, because the success callback calls type.equals
        // on it.
        type = getArguments().getString("type");
        initViews();
        // The adapters and datas survive onDestroyView, but the list view is new. Nulling the
        // adapters makes the first reply attach a fresh one to the new list, and clearing datas
        // makes it start empty.
        usedAdapter = null;
        unUseAdapter = null;
        overDueAdapter = null;
        datas.clear();
        // Loads immediately, and must follow initViews, which sets the listView that the callback
        // attaches adapters to.
        getDatas();
        return view;
    }
    @Override
    public void initViews() {
        super.initViews();
        listView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                                                        @Override
                                                        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                                                            // Pull-down restarts from page 1; the callback then
                                                            // clears datas because the mode is PULL_FROM_START.
                                                            page = 1;
                                                            getDatas();
                                                        }
                                                        @Override
                                                        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                                                            // Pull-up advances page before requesting, e.g. 1 to
                                                            // 2; the callbacks undo this when nothing or an
                                                            // error comes back.
                                                            page++;
                                                            getDatas();
                                                        }
                                                    });
    }
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/mybag/myCouponList", CouponRsp.class,
                new Response.Listener<CouponRsp>() {
                    @Override
                    public void onResponse(CouponRsp response) {
                        if (response.isResult()) {
                            // The spinner is stopped before the empty check, so it also stops when
                            // the page turns out to be empty.
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                            if (response.getData() == null || response.getData().size() == 0) {
                                // An empty pull-up means there are no more coupons: it shows a
                                // toast and steps page back, e.g. 4 returns to 3, so the next
                                // pull-up asks for page 4 again.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                    ToastUtils.show(getContext(), R.string.load_completed);
                                    page--;
                                }
                                return;
                            }
                            // Pull-down replaces the rows; any other mode appends the new page.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getData());
                            // Type "3" picks MyUsedCouponAdapter, "-2" picks
                            // MyOverdueCouponAdapter and any other value picks
                            // MyUnuseCouponAdapter. Each is given datas and attached once; later
                            // replies only notify it.
                            if (type.equals("3")) {
                                if (usedAdapter == null) {
                                    usedAdapter = new MyUsedCouponAdapter(getActivity(), datas);
                                    listView.setAdapter(usedAdapter);
                                } else {
                                    usedAdapter.notifyDataSetChanged();
                                }
                            } else if (type.equals("-2")) {
                                if (overDueAdapter == null) {
                                    overDueAdapter = new MyOverdueCouponAdapter(getActivity(), datas);
                                    listView.setAdapter(overDueAdapter);
                                } else {
                                    overDueAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (unUseAdapter == null) {
                                    unUseAdapter = new MyUnuseCouponAdapter(getActivity(), datas);
                                    listView.setAdapter(unUseAdapter);
                                } else {
                                    unUseAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Dismisses the shared progress dialog and ends the refresh before the
                            // server message is shown.
                            CustomProcessDialog.dismiss();
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                            ToastUtils.show(getActivity(), response.getMessage());

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                // A failed load-more undoes the pull-up increment, so the same page is requested
                // again next time.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Uses FWApplication's context rather than the fragment's, because getContext
                // returns null once the fragment is detached.
                ToastUtils.show(FWApplication.getContext(), "请求数据失败");

            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The parameters are the stored user name and access token, plus type sent as
                // "status".
                Map<String, String> map = new HashMap<>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("status", type);
                return map;
            }
        };

        // Adds the request to the queue held by FWApplication; the listeners above handle the
        // reply.
        FWApplication.queues.add(request);
    }
}
