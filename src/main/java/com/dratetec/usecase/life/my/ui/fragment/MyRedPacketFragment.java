/*
 * Lists the user's red packets from the server and lets the user delete one by swiping a row and
 * tapping its first menu item. onCreateView inflates the layout, reads the "type" argument and
 * fetches at once only if the last visibility hint was true. It installs the swipe menu unless the
 * type is "2". getDatas posts the credentials and the type as "status", then refills the shared
 * datas list that the adapter displays. goDeleteRedBag posts the chosen row's bag id and removes
 * that row from the same list on success.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.RedPacketFAdapter;
import com.dratetec.usecase.life.my.model.MyRedPacketResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.view.leftview.SwipeMenu;
import com.dratetec.view.leftview.SwipeMenuCreator;
import com.dratetec.view.leftview.SwipeMenuItem;
import com.dratetec.view.leftview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRedPacketFragment extends BaseFragment {

    private View view;
    private SwipeMenuListView mSwipeMenuListView;
    private RedPacketFAdapter mAdapter;
    private int page = 1;
    /**
     * Taken from the "type" argument; it is sent as the "status" parameter, and the value "2"
     * turns off the swipe menu.
     */
    private String type = "";
    /**
     * The one list instance handed to the adapter; it is cleared and refilled in place, never
     * reassigned, so the adapter keeps showing it after notifyDataSetChanged.
     */
    private List<MyRedPacketResponse.DataBean> datas = new ArrayList<>();// list集合 数据源

    /**
     * Holds the last value passed to setUserVisibleHint, true while visible and false when hidden;
     * onCreateView reads it to decide whether to fetch.
     */
    private boolean mHasLoadedOnce = false;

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
        view = inflater.inflate(R.layout.fragment_my_red_packet, container, false);
        mSwipeMenuListView = (SwipeMenuListView) view.findViewById(R.id.fragment_my_red_packet_list);
        // The arguments must contain "type"; if they do not, type is null and the equals call
        // below throws a NullPointerException.
        type = getArguments().getString("type");

        // No request is made here when the fragment was last hinted as hidden.
        if (mHasLoadedOnce) {
            getDatas();
        }

        // Lists with status "2" get no swipe menu, so their rows cannot be deleted from this
        // screen.
        if (!type.equals("2")) {
            initViews();
        }
        return view;
    }

    @Override
    public void initViews() {
        // The creator builds the menu for each row; the first item added to the menu gets index 0,
        // which the click listener maps to deletion.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.parseColor("#FFFF6868")));
                // set item width
                openItem.setWidth(dp2px(70));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.drawable.delete);
            }
        };
        // set creator
        mSwipeMenuListView.setMenuCreator(creator);
        // listener item click event
        mSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the item's position within the row's menu; only index 0 deletes, and
                // every other index is ignored.
                switch (index) {
                    case 0:
                        goDeleteRedBag(position);
                        break;
                    default:
                        break;
                }
            }
        });

        // set SwipeListener
        mSwipeMenuListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // item long click
        mSwipeMenuListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning false leaves the long press unconsumed, so the list's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void getDatas() {
        // The whole list arrives in one response; no page is sent, so each successful call
        // replaces everything shown.
        JsonRequest request = new JsonRequest("http://shop.example/token/app/redbag/myRedbag", MyRedPacketResponse.class, new Response.Listener<MyRedPacketResponse>() {
            @Override
            public void onResponse(MyRedPacketResponse response) {
                if (response.isResult()) {
                    // Clearing and refilling keeps the same list object that the adapter holds,
                    // rather than handing it a new one.
                    datas.clear();
                    datas.addAll(response.getData());
                    if (null == mAdapter) {
                        mAdapter = new RedPacketFAdapter(getContext(), datas);
                        mSwipeMenuListView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A false result shows the server's message and leaves the current rows
                    // untouched.
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(FWApplication.getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Credentials are read from static fields when Volley builds the request body, not
                // when this object is created.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("status", type);
                return params;
            }
        };

        FWApplication.queues.add(request);
    }

    private void goDeleteRedBag(final int position) {
        // The row object is captured before the request, and on success that object is removed
        // rather than the index, so the removal does not depend on the position still matching.
        final MyRedPacketResponse.DataBean item = datas.get(position);

        JsonRequest request = new JsonRequest("http://shop.example/token/app/redbag/deleteRedbag", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.isResult()) {
                    datas.remove(item);
                    // mAdapter is already set here, because a row can only be swiped after the
                    // adapter has been attached.
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(getContext(), "请求失败");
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
                params.put("bagid", item.getBagid());
                return params;
            }
        };

        FWApplication.queues.add(request);
    }

    /**
     * Converts dp to whole pixels by multiplying by the display density and truncating, for
     * example 90 dp at density 1.5 gives 135 px, and 70 dp at 1.33 gives 93.1, which becomes 93.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

}
