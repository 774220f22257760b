/*
 * Lets the user pick a parking lot for a business and returns the choice to the caller. onCreate
 * reads the business id, then wires the views and listeners before fetching, so the list exists by
 * the time the response arrives. The response fills datas and creates or refreshes the adapter.
 * The confirm button reads the selected position from the adapter and returns that lot's name, id
 * and position as the result.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.ParkingAdapter;
import com.dratetec.usecase.life.guide.model.bean.ParkingListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择停车场页
 */
public class ParkingActivity extends BaseActivity {
    private ListView             listView;
    private ParkingAdapter adapter;
    /**
     * These defaults come back unchanged when confirm is pressed before any lots load: index 0
     * with an empty name and id.
     */
    private int                  index   = 0;
    private List<ParkingListResponse.ParkingList> datas = new ArrayList<ParkingListResponse.ParkingList>();
    private String               parking = "";
    private String               parkingid = "";
    private      String                  bid="";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_car_seat);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without a bid extra, bid stays "" and is still sent in the request.
            if (bundle.containsKey("bid")) {
                bid = bundle.getString("bid");
            }
        }
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.listview);

        // When onCreate calls this, datas is still empty, so the adapter is normally created later
        // by the response handler.
        if (datas.size() != 0) {
            adapter = new ParkingAdapter(this, datas);
            listView.setAdapter(adapter);
        }


    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The adapter exists whenever datas is non-empty, because the response handler
                // creates it on the first non-empty result.
                if (datas.size() != 0) {
                    index = adapter.getIndex();
                    parking = datas.get(index).getName();
                    parkingid = datas.get(index).getId();
                }
                bundle.putString("parking", parking);
                bundle.putString("parkingid", parkingid);
                bundle.putInt("index", index);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.shop.exampleParkingList", ParkingListResponse.class,
                new Response.Listener<ParkingListResponse>() {

                    @Override
                    public void onResponse(ParkingListResponse response) {
                        // Results are appended rather than replaced. The first non-empty result
                        // creates the adapter, and later results only notify it.
                        datas.addAll(response.getResults());
                        if (datas.size() > 0) {
                            if (adapter == null) {
                                adapter = new ParkingAdapter(ParkingActivity.this, datas);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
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
                // The parameter keys here are camel-cased (userName, accessToken), unlike the cart
                // and order requests.
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("bid",bid);
                return params;
            }
        };
        addRequest(request);
    }
}
