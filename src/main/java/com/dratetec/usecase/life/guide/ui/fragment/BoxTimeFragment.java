/*
 * Shows the reservable time periods of one box in a grid and records the one the user picks.
 * onCreateView reads the box id and a dash-free time string from the arguments, then calls
 * getDatas. getDatas posts both values with the stored user credentials and fills the shared datas
 * list from the reply. Tapping a cell copies that period's fields into the BoxReservePeriod
 * singleton and finishes the host activity, so the caller reads the choice from the singleton
 * rather than from a result.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.bean.BoxReservePeriod;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.BoxTimeAdapter;
import com.dratetec.usecase.life.guide.model.bean.BoxTimeResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxTimeFragment extends BaseFragment{

    private GridView gridView;
    private BoxTimeAdapter adapter;
    /**
     * Filled by getDatas and read by the click listener; the adapter is built with this same list
     * reference.
     */
    private List<BoxTimeResponse.TimeList> datas = new ArrayList<>();
    private String boxid;
    private View view;

    private String fromTime = "";
    private String toTime = "";
    private String periodId = "";
    private String gold = "";
    private String gid = "";
    private String minPrice = "";
    private int index;


    /**
     * Argument "time" with every '-' removed, so "12-34" becomes "1234"; sent as the request's
     * time parameter and stored as the period id on selection.
     */
    private String time = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_box_time,container,false);
        Bundle bundle = getArguments();
        // Both keys must be present; otherwise boxid stays null and time stays empty, and the
        // request is still sent with those values.
        if (bundle != null && bundle.containsKey("boxid")&& bundle.containsKey("time")){
                boxid = getArguments().getString("boxid");
                time = getArguments().getString("time").replace("-","");
        }
        gridView = (GridView) view.findViewById(com.cjj.R.id.scrollView);
        getDatas();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell before the data is read, so the highlight changes even
                // when the period turns out to be unusable.
                adapter.setSeclection(position);
                adapter.notifyDataSetChanged();
                // Cells exist only after an adapter is set, which happens on a reply or an error,
                // so the adapter used above is not null when a click arrives.
                if (datas.size() > 0) {
                    fromTime = datas.get(position).getFromTime();
                    toTime = datas.get(position).getToTime();
                    periodId = datas.get(position).getId();
                    gold = datas.get(position).getGold();
                    gid = datas.get(position).getGid();
                    minPrice = datas.get(position).getMinPrice();
                    // A period without a start time is rejected with a toast and the screen stays
                    // open; only a complete choice is written and ends the activity.
                    if (!TextUtils.isEmpty(fromTime)) {
                        BoxReservePeriod.getInstance().setTimeFrom(fromTime);
                        BoxReservePeriod.getInstance().setTimeTo(toTime);
                        BoxReservePeriod.getInstance().setBoxId(boxid);
                        // The dash-free time argument goes into the period-id slot and the row's
                        // own id goes into the reserve-period slot.
                        BoxReservePeriod.getInstance().setPeriodId(time);
                        BoxReservePeriod.getInstance().setReservePeriod(periodId);
                        BoxReservePeriod.getInstance().setGold(gold);
                        BoxReservePeriod.getInstance().setGid(gid);
                        BoxReservePeriod.getInstance().setMinPrice(minPrice);
                        getActivity().finish();
                    } else {
                        ToastUtils.show(getActivity(), "请选择时间段");

                    }
                }
            }
        });


        return view;
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request  = new JsonRequest("http://api.example/rest/app/business/boxlist/sbbBoxPeriodList", BoxTimeResponse.class,
                new Response.Listener<BoxTimeResponse>() {
                    @Override
                    public void onResponse(BoxTimeResponse response) {
                        // Replaces the list contents in place rather than the reference, so an
                        // adapter already holding this list sees the new rows after
                        // notifyDataSetChanged.
                        datas.clear();
                        datas.addAll(response.getResults());
                        // An empty first reply creates no adapter, and the grid stays without one
                        // until a later reply carries rows or the request fails.
                        if (datas.size() > 0 && adapter == null) {
                            adapter = new BoxTimeAdapter(getActivity(),datas);
                        }
                        if (adapter != null) {
                            if (gridView.getAdapter() != adapter){
                                gridView.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getActivity(), "请求数据失败");
                // On failure a fresh adapter over whatever rows remain, possibly none, replaces
                // the grid's adapter.
                adapter = new BoxTimeAdapter(getActivity(),datas);
                gridView.setAdapter(adapter);
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userName",BeinLocalUserDataModel.userName);
                params.put("accessToken",BeinLocalUserDataModel.accessToken);
                params.put("boxid",boxid);
                params.put("time",time);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                // Every request compares as equal.
                return 0;
            }
        };
        addRequest(request);
    }
}
