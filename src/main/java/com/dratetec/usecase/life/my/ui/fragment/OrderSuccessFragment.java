/*
 * Lists orders fetched with type "1" in a pull-to-refresh list and lets the user pick several of
 * them and delete them. The static flag ToastUtil.isShow marks edit mode, and update turns it on
 * or off when CommonUpdate sends a Bundle with a "status". While edit mode is on, a row tap
 * toggles the row's checked state instead of opening OrderDetailActivity. selectedList holds the
 * picked orders and is kept in step by onShowItemClick, the select-all button and update. Loading
 * starts in onStart if the fragment was last marked visible.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.dratetec.supports.zxing.ToastUtil;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.OrderSuccessAdapter;
import com.dratetec.usecase.life.my.model.OrderResponse;
import com.dratetec.usecase.life.my.ui.activity.OrderDetailActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.CommonUpdate;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class OrderSuccessFragment extends BaseFragment implements Observer, OrderSuccessAdapter.OnShowItemClickListener {
    private View view;
    PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private OrderSuccessAdapter adapter;
    private List<OrderResponse.DataBean> datas = new ArrayList<>();
    /**
     * Orders picked for deletion. A contains check before each add keeps an order from appearing
     * twice.
     */
    private List<OrderResponse.DataBean> selectedList = new ArrayList<>();
    @InjectView(R.id.btn_all)
    Button btnAll;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    /**
     * The page to request next. It starts at 1, pull-down resets it to 1 and pull-up adds one. An
     * empty or failed pull-up takes it back, so 3 returns to 2.
     */
    private int page = 1;
    RelativeLayout relaBottom;
    /**
     * Mirrors the latest setUserVisibleHint value; onStart loads data only while it is true.
     */
    private boolean mHasLoadedOnce;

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
        // The flag is static, so it is reset here to make every new view start outside edit mode
        // instead of keeping an earlier view's state.
        ToastUtil.isShow = false;
        view = inflater.inflate(R.layout.bein_fragment_order_success, container, false);
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        ButterKnife.inject(this, view);
        // Registers this fragment so that CommonUpdate notifications reach update, which switches
        // edit mode.
        CommonUpdate.getInstance().addObserver(this);
        initViews();
        setListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mHasLoadedOnce) {
            getDatas();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        relaBottom= (RelativeLayout) view.findViewById(R.id.Rela_bottom);
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedList!=null&&selectedList.size()>0){//删除条目
                    // Joins the selected oids with commas and leaves no trailing comma, so oids
                    // 11, 12 and 13 give "11,12,13".
                    String oidStr="";
                    for (int i = 0; i <selectedList.size(); i++) {
                        if (i == selectedList.size() - 1) {//最后一个条目没有","号
                            oidStr += selectedList.get(i).getOid();
                        } else {
                            oidStr += selectedList.get(i).getOid() + ",";
                        }
                    }
                    UserUtils.toDeleteOrder(getContext(), oidStr, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            // On "true" the picked orders are removed from datas, the list is
                            // redrawn and the selection is cleared. Any other string is shown as a
                            // toast.
                            if (data.equals("true")){
                            datas.removeAll(selectedList);
                            adapter.notifyDataSetChanged();
                            selectedList.clear();
                            ToastUtils.show(getContext(),"删除成功");
                            }else {
                                ToastUtils.show(getContext(), data);
                            }
                        }
                    });
                }else {
                    Toast.makeText(getContext(), "请选择条目", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label holds its state. With 全选 it checks every unchecked order,
                // adds it to selectedList and changes the label to 反选. With 反选 it unchecks every
                // order, removes each from selectedList and changes the label back.
                if ("全选".equals(btnAll.getText().toString())){
                    for (OrderResponse.DataBean bean:datas) {
                        if (!bean.isChecked()) {
                            bean.setChecked(true);
                            if (!selectedList.contains(bean)){
                            selectedList.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    btnAll.setText("反选");
                }else if("反选".equals(btnAll.getText().toString())){
                    for (OrderResponse.DataBean bean:datas) {
                        bean.setChecked(false);
                        if (selectedList.contains(bean)){
                            selectedList.remove(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    btnAll.setText("全选");
                }

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap flips the order's checked flag and redraws the list.
                if (ToastUtil.isShow) {
                    OrderResponse.DataBean order = datas.get(position - 1);
                    boolean isChecked = order.isChecked();
                    if (isChecked) {
                        order.setChecked(false);
                    } else {
                        order.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Intent toOrderDetail = new Intent(getContext(), OrderDetailActivity.class);//跳转
                    // The position is reduced by one before indexing datas, so list position 1
                    // maps to the first order.
                    toOrderDetail.putExtra("oid", datas.get(position - 1).getOid());
                    toOrderDetail.putExtra("type","3");
                    startActivity(toOrderDetail);

                }
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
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
        JsonRequest request = new JsonRequest("https://www.shop.example/rest/app/neworder/orderList", OrderResponse.class,
                new Response.Listener<OrderResponse>() {
                    @Override
                    public void onResponse(OrderResponse response) {
                        if (response.isResult()) {
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                            // An empty answer to a pull-up means there are no more pages, so page
                            // is rolled back. An empty answer in other modes empties the list.
                            if (response.getData().size() == 0) {
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                    ToastUtils.show(getContext(), R.string.load_completed);
                                    page--;
                                } else {
                                    datas.clear();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A pull-down replaces the rows, while other modes append the new
                                // page below the current ones.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                    datas.clear();
                                }
                                datas.addAll(response.getData());
                                // The adapter is built on the first non-empty page. It is
                                // registered with this fragment as its OnShowItemClickListener,
                                // which is how selections made inside rows reach selectedList.
                                if (adapter == null) {
                                    adapter = new OrderSuccessAdapter(getContext(), datas);
                                    listView.setAdapter(adapter);
                                    adapter.setOnShowItemClickListener(OrderSuccessFragment.this);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A false result flag shows the server message and ends any refresh,
                            // leaving datas and page as they are.
                            ToastUtils.show(FWApplication.getContext(), response.getMessage());
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up restores page so the same page is requested next time.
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
                // The page size is fixed at 10. username and accesstoken are read from
                // BeinLocalUserDataModel each time the parameters are built.
                params.put("page", String.valueOf(page));
                params.put("rows", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("type", "1");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through the view injector's reset, btnAll and btnDelete are set back to null.
        ButterKnife.reset(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        String status = ((Bundle) arg).getString("status");
        if (status.equals("1")) {
            selectedList.clear();
            for (OrderResponse.DataBean bean : datas) {
                bean.setChecked(false);
                bean.setShow(false);
            }
            relaBottom.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ToastUtil.isShow = false;
        } else if (status.equals("2")) {
            if (datas.size()!=0) {
                ToastUtil.isShow = true;
                selectedList.clear();
                for (OrderResponse.DataBean item : datas) {
                    item.setShow(ToastUtil.isShow);
                }
                relaBottom.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Keeps selectedList matched to the order's checked flag. A checked order that is missing is
     * added, and an unchecked order that is present is removed; other combinations need no change.
     */
    @Override
    public void onShowItemClick(OrderResponse.DataBean bean) {
        if (bean.isChecked()&&!selectedList.contains(bean)){
            selectedList.add(bean);
        }else if(!bean.isChecked()&&selectedList.contains(bean)){
            selectedList.remove(bean);
        }
    }
}
