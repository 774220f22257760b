/*
 * Lists goods in a ListView and keeps each good's quantity in line with the shopping cart.
 * newInstance packs the goods list and a bid into the arguments. onCreateView binds the view,
 * registers on the default EventBus, and when the list is present shows it through
 * MenuListAdapter. Num events, delivered on the main thread, drive updates: type "1" fetches the
 * cart for bid and copies each matching cart quantity onto the goods, while type "0" zeroes the
 * quantity of each good whose id matches. onDestroyView undoes the registration, so events only
 * arrive while the view exists.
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
import com.dratetec.usecase.life.guide.adapter.MenuListAdapter;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.utils.JsonRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuFragment extends BaseFragment {


    private View view;
    @InjectView(R.id.listview)
    ListView listview;

    private List<MenuListRsp.DataBean.GoodListBean> datas = new ArrayList<>();
    private MenuListAdapter adapter;
    private List<ShoppingCartResponse.DataBean.CartRspBean> datasCardList = new ArrayList<>();
    private String bid;


    /**
     * The list must also be Serializable, or the cast fails; bid is read back later with
     * getString.
     */
    public static MenuFragment newInstance(List<MenuListRsp.DataBean.GoodListBean> list, String bid) {

        MenuFragment customFragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putSerializable("bid", bid);
        customFragment.setArguments(bundle);
        return customFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_menu, container, false);
        ButterKnife.inject(this, view);
        // Registration happens with every new view and is paired with the unregister in
        // onDestroyView; registering twice without that would make EventBus throw.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();

        // Without a "list" argument nothing is loaded, and bid stays null for later cart requests.
        if (bundle != null && bundle.containsKey("list")) {
            datas = (List<MenuListRsp.DataBean.GoodListBean>) getArguments().getSerializable("list");
            bid = getArguments().getString("bid");
            getDatas();
        }


        return view;
    }

    @Override
    public void getDatas() {
        if (datas != null && datas.size() > 0) {
            if (adapter == null) {
                adapter = new MenuListAdapter(getActivity(), datas);
                listview.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(getActivity(), "数据为空");
        }

    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the list and adapter can be changed here
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Num num) {

        if (num.getType().equals("1")) { //添加到购物车
            cartList("2");
        } else if (num.getType().equals("0")) { //从购物车移除
            // Every good whose id equals num's id is set to "0" and the list is redrawn; types
            // other than "1" and "0" are ignored.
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
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    /**
     * from is passed on to setNumToData, where only "2" refreshes the list afterwards.
     */
    public void cartList(final String from) {
        JsonRequest request = new JsonRequest("https://www.shop.example/app2/rest/shop/neworder/cartListVersion2_5", ShoppingCartResponse.class, new Response.Listener<ShoppingCartResponse>() {
            @Override
            public void onResponse(ShoppingCartResponse mShoppingCartResponse) {
                // Only the first data entry's cart list is used, and it replaces datasCardList
                // entirely; a successful reply with no data changes nothing, and a failed one
                // shows the server's message.
                if (mShoppingCartResponse.isResult() && mShoppingCartResponse.getData() != null && mShoppingCartResponse.getData().size() > 0) {
                    datasCardList.clear();
                    datasCardList.addAll(mShoppingCartResponse.getData().get(0).getCartRsp());
                    setNumToData(from);
                } else if (!mShoppingCartResponse.isResult()) {
                    ToastUtils.show(getContext(), mShoppingCartResponse.getMessage());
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
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                params.put("type", "1");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * For each good, scans the whole cart and copies the num of every cart row whose gid equals
     * the good's id, so with duplicate gids the last row wins. Goods without a match keep their
     * current num.
     */
    private void setNumToData(String from) {
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datasCardList.size(); j++) {
                if (datas.get(i).getGoodslistrspmodel_id().equals(datasCardList.get(j).getGid())) {
                    datas.get(i).setNum(datasCardList.get(j).getNum());
                }
            }
        }
        // With from "2", as in the add event, the list redraws with the new quantities; other
        // values only update the data.
        if (from.equals("2") && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
