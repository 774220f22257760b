/*
 * Shows the boxes of the merchant named by the "bid" extra. getDatas posts bid with the stored
 * user name and access token, then appends the results to datas and sets up a BoxAdapter on the
 * first non-empty load. Tapping a row passes that box's fields to BoxTimeChooseActivity. It also
 * records the box's name and cover in the BoxReservePeriod singleton and closes the list.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.BoxReservePeriod;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.BoxAdapter;
import com.dratetec.usecase.life.guide.model.bean.BoxListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * box 列表，点击后进入时间选择
 */
public class BoxActivity extends BaseActivity{
    /**
     * Of these only bid is assigned; it comes from the "bid" extra and goes out as the "bid"
     * request parameter.
     */
    private String bid,boxid,boxname;
    private ListView listView;

    private BoxAdapter adapter;

    private int index = 0;//下标

    /**
     * Backing list given to BoxAdapter; click positions index into it directly.
     */
    private List<BoxListResponse.BoxList> datas = new ArrayList<BoxListResponse.BoxList>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_box);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("bid")){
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BoxActivity.this,BoxTimeChooseActivity.class);
                Bundle bundle = new Bundle();
                // Each detail of the chosen box travels as a separate string extra, including its
                // id and "day".
                bundle.putString("boxname",datas.get(position).getName());
                bundle.putString("boxsize",datas.get(position).getSize());
                bundle.putString("boxmemo",datas.get(position).getMemo());
                bundle.putString("boxminprice",datas.get(position).getMinPrice());
                bundle.putString("boxcover",datas.get(position).getCoverUrl());
                bundle.putString("boxid",datas.get(position).getId());
                bundle.putString("day",datas.get(position).getDay());
                // Name and cover are also kept in the BoxReservePeriod singleton so later booking
                // steps can read them without extras.
                BoxReservePeriod.getInstance().setBoxName(datas.get(position).getName());
                BoxReservePeriod.getInstance().setImageUrl(datas.get(position).getCoverUrl());
                intent.putExtras(bundle);
                startActivity(intent);
                // The list closes once the time screen starts, so going back from there skips it.
                finish();
            }
        });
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
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.store.example/rest/app/business/boxlist", BoxListResponse.class, new Response.Listener<BoxListResponse>() {
            @Override
            public void onResponse(BoxListResponse response) {
                // Results are appended, not replacing earlier ones; getDatas runs once, from
                // onCreate.
                datas.addAll(response.getResults());
                if(datas.size() > 0){
                    // The adapter is built on the first non-empty result only; an empty list
                    // leaves the ListView without an adapter.
                    if(adapter == null){
                        adapter = new BoxAdapter(BoxActivity.this,datas);
                        listView.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows a toast, and the list stays empty.
                ToastUtils.show(BoxActivity.this,"请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                // These parameter names are camel case ("userName", "accessToken"), unlike the
                // lowercase ones in the arrival-pay order request.
                params.put("userName",BeinLocalUserDataModel.userName);
                params.put("accessToken",BeinLocalUserDataModel.accessToken);
                params.put("bid",bid);
                return params;
            }
        };
        addRequest(request);
    }
}
