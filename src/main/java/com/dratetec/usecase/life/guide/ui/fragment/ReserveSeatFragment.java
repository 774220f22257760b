/*
 * Loads the seat list for the type and bid in the arguments and shows it as a five-column grid.
 * onCreateView reads the arguments and starts the request at once. The success listener installs
 * the layout manager and adapter, and onDestroyView cancels the request kept in seatRequest.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.ReserveSeatSubAdapter;
import com.dratetec.usecase.life.guide.model.bean.SeatListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReserveSeatFragment extends BaseFragment {

    private View view;
    private RecyclerView recyclerView;
    private List<SeatListResponse.DataBean> datas = new ArrayList<>();
    private ReserveSeatSubAdapter adapter;
    private String type;
    private String bid;
    /**
     * Kept so onDestroyView can cancel the pending seat request, and Volley then does not deliver
     * its response to a fragment without a view.
     */
    private JsonRequest seatRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_reserve_seat, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Arguments are required here; there is no null check, so the fragment must be created
        // with a bundle holding type and bid.
        type = getArguments().getString("type");
        bid = getArguments().getString("bid");
        getSeatList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (seatRequest != null) {
            seatRequest.cancel();
        }
        ButterKnife.reset(this);
    }

    private void getSeatList() {

        JsonRequest req = new JsonRequest("https://www.app.example/token/app/reserve/list", SeatListResponse.class,
                new Response.Listener<SeatListResponse>() {
                    @Override
                    public void onResponse(SeatListResponse response) {
                        // A false result or null data leaves the grid as it was and only shows the
                        // server message; an empty list yields an empty grid.
                        if (response.isResult() && response.getData() != null) {
                            datas.clear();
                            datas.addAll(response.getData());
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));// 5列的网格
                            // Each success builds a new adapter over datas, which was just cleared
                            // and refilled with the response.
                            adapter = new ReserveSeatSubAdapter(getContext(), datas, type,bid);
                            recyclerView.setAdapter(adapter);
                        } else {
                            ToastUtils.show(getContext(), response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Returning 0 makes this request compare equal to any other request.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // type and bid come from the arguments, and the user name and token come from the
                // shared local user data.
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("bid", bid);
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };

        seatRequest = req;
        FWApplication.queues.add(req);
    }

}
