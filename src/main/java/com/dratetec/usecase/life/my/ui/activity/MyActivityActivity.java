/*
 * Lists my activity enrolments: onCreate binds the adapter to the datas list and then calls
 * getDatas, which posts the stored user name and access token to the enrolment endpoint. On
 * success the list is refilled in place and the empty view is shown only when no rows came back; a
 * false result or a network error shows a toast and leaves the list as it was.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.MyINActivityResponse;
import com.dratetec.usecase.life.my.adapter.MyINActivityAdapter;
import com.dratetec.usecase.life.my.model.MyINActivityListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的 → 活动: the activities I enrolled in. Each row (MyINActivityAdapter) opens the activity,
 * shows its entry code as a QR and can be deleted.
 */
public class MyActivityActivity extends BaseActivity {
    /**
     * This same list object is handed to the adapter in onCreate, so it is refilled with clear and
     * addAll rather than replaced.
     */
    private List<MyINActivityResponse.DataBean> datas = new ArrayList<>();
    private MyINActivityAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("我的活动");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new MyINActivityAdapter(this, datas);
        listView.setAdapter(adapter);
        // Called after adapter and tvEmpty are assigned, because the response callback uses both.
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/activity/myenroll",
                MyINActivityListResponse.class, new Response.Listener<MyINActivityListResponse>() {
            @Override
            public void onResponse(MyINActivityListResponse response) {
                if (response.isResult()) {
                    datas.clear();
                    // A null data list counts as empty: the rows are cleared and tvEmpty becomes
                    // visible.
                    if (response.getData() != null) {
                        datas.addAll(response.getData());
                    }
                    adapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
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
                // Read from BeinLocalUserDataModel's static fields each time Volley builds the
                // request body.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        // 5000 ms timeout, one retry, multiplier 1.0: Volley grows the timeout for the retry to
        // 10000 ms, so the error listener can fire after about 15 s.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        FWApplication.queues.add(request);
    }
}
