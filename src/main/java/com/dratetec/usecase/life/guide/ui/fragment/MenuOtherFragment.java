/*
 * Shows a goods list in a fragment and keeps each item's selected count in step with the
 * server-side cart. Arguments from newInstance seed the list and the bid, boxid and groupid values
 * in onCreateView, which then binds the adapter through getDatas. While the view exists, the
 * fragment is registered on the default EventBus. A Num event of type "1" triggers cartList, whose
 * response setNumToData merges into the list, and type "0" zeroes the matching items' counts. The
 * register in onCreateView must stay paired with the unregister in onDestroyView.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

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
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.MenuOtherListAdapter;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;
import com.dratetec.utils.JsonRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuOtherFragment extends BaseFragment {

    @InjectView(R.id.listview)
    ListView listview;
    private View view;
    /**
     * Goods shown in the list; the event and cart handlers rewrite their counts in place.
     */
    private List<MenuListRsp.DataBean.GoodListBean> datas = new ArrayList<>();
    private MenuOtherListAdapter adapter;
    /**
     * Latest cart groups from the server, cleared and refilled on each successful cart response.
     */
    private List<OtherShopingResponse.DataBean> datasCardList = new ArrayList<>();
    private String bid;
    private String boxid;
    private String groupid;

    public static MenuOtherFragment newInstance(List<MenuListRsp.DataBean.GoodListBean> list, String bid, String boxid, String groupid) {
        MenuOtherFragment customFragment = new MenuOtherFragment();
        Bundle bundle = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or this cast throws.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putSerializable("bid", bid);
        bundle.putSerializable("boxid", boxid);
        bundle.putSerializable("groupid", groupid);
        customFragment.setArguments(bundle);
        return customFragment;
    }

    public MenuOtherFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_menu, container, false);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the fields keep their defaults, an empty list and null ids, so
            // getDatas only shows the empty-data toast.
            datas = (List<MenuListRsp.DataBean.GoodListBean>) getArguments().getSerializable("list");
            bid = getArguments().getString("bid");
            boxid = getArguments().getString("boxid");
            groupid = getArguments().getString("groupid");
        }
        getDatas();
        return view;
    }

    @Override
    public void getDatas() {
        if (datas != null && datas.size() > 0) {
            // The adapter is built once; later calls only ask it to redraw from the datas
            // reference it was given.
            if (adapter == null) {
                adapter = new MenuOtherListAdapter(getActivity(), datas, boxid, groupid);
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(getActivity(), "数据为空");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Num num) {

        // Types other than "1" and "0" are ignored.
        if (num.getType().equals("1")) {
            cartList("2");
        } else if (num.getType().equals("0")) {
            // Every item whose id matches the event id is reset, so duplicates in the list are all
            // cleared.
            for (int i = 0; i < datas.size(); i++) {
                if (num.getId().equals(datas.get(i).getGoodslistrspmodel_id())) {
                    datas.get(i).setNum("0");
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, this stops events from reaching the fragment
        // after its view is torn down.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    /**
     * Posts the cart query through the shared Volley queue; from is passed on to setNumToData and
     * decides whether the list is redrawn.
     */
    public void cartList(final String from) {

        JsonRequest req = new JsonRequest("https://www.app.example/api2/rest/app/neworder/cartListVersion2_5", OtherShopingResponse.class,
                new Response.Listener<OtherShopingResponse>() {
                    @Override
                    public void onResponse(OtherShopingResponse rsp) {

                        // A false result, null data or an empty cart leaves datasCardList and the
                        // counts unchanged and shows the server message.
                        if (rsp.isResult() && rsp.getData() != null && rsp.getData().size() > 0) {
                            datasCardList.clear();
                            datasCardList.addAll(rsp.getData());
                            setNumToData(from);

                        } else {
                            ToastUtils.show(getActivity(), rsp.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getActivity(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Returning 0 makes this request compare equal to any other request.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                params.put("boxid", boxid);
                // type is always sent as "2", whatever the from argument is.
                params.put("type", "2");
                params.put("groupid", groupid);
                return params;
            }
        };

        FWApplication.queues.add(req);
    }

    /**
     * 设置已选菜数量
     *
     * @param from 为 "2" 时刷新列表
     */
    private void setNumToData(String from) {

        // 按购物车设置数量
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datasCardList.size(); j++) {
                for (int k = 0; k < datasCardList.get(j).getCartRsp().size(); k++) {
                    // Items with no cart entry keep their current count. If the same gid appears
                    // more than once, the last match in group and entry order wins: gid 7 with num
                    // 2 and then num 3 sets the item to 3.
                    if (datas.get(i).getGoodslistrspmodel_id().equals(datasCardList.get(j).getCartRsp().get(k).getGid())) {
                        datas.get(i).setNum(datasCardList.get(j).getCartRsp().get(k).getNum());
                    }
                }
            }
        }

        // notify数据刷新
        if (from.equals("2") && adapter != null) {
            // Only from "2" redraws here, which is the value the type "1" event passes.
            adapter.notifyDataSetChanged();
        }
    }
}
