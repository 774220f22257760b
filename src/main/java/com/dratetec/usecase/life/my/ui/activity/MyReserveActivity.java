/*
 * Lists the user's reservations from one Volley request. onCreate sets up the list, its adapter
 * and the row click, and onStart calls getDatas on every start, the first one included. getDatas
 * sends the stored user name and access token. On a positive answer it replaces the whole datas
 * list, refreshes ReserveAdapter and shows tvEmpty when nothing came back. The adapter and the row
 * click both read datas by position, so that list is the state shared by the request, the rows and
 * navigation.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.MyReserveListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的 → 预约: my table reservations; a row opens MyReserveDetailActivity with its reserveid.
 */
public class MyReserveActivity extends BaseActivity {
    /**
     * Changed only in the success branch of getDatas, and always followed there by
     * notifyDataSetChanged, so the rows never index a stale size.
     */
    private List<MyReserveListResponse.DataBean> datas = new ArrayList<>();
    private ReserveAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_reserve);
        ((TextView) findViewById(R.id.tv_title)).setText("我的预约");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new ReserveAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyReserveActivity.this, MyReserveDetailActivity.class);
                // No header is added to the ListView here, so the click position maps straight to
                // the index in datas.
                intent.putExtra("reserveid", datas.get(position).getReserveid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every return, so a reservation cancelled in the detail shows its new state.
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "http://www.shop.example/token/app/reserve/reverseList",
                MyReserveListResponse.class, new Response.Listener<MyReserveListResponse>() {
            @Override
            public void onResponse(MyReserveListResponse response) {
                // On a negative result the old rows stay as they were and only the server's
                // message is shown; the list is cleared only when a new one has arrived.
                if (response.isResult()) {
                    datas.clear();
                    // A null data field counts as an empty list, so the empty hint appears.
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
                // Network or parse errors also leave the current rows in place.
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
                return params;
            }
        };
        // The tag lets the queue cancel this request by name.
        request.setTag("getMyReserveList");
        // A 5 s timeout with one retry; Volley adds the timeout times the multiplier to itself, so
        // with 1.0 the retry may wait up to 10 s.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        FWApplication.queues.add(request);
    }

    private class ReserveAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since the row data has no numeric key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused convertView is only refilled, so every view in the row must be set on each
            // call.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyReserveActivity.this).inflate(R.layout.bein_my_reserve_item, parent, false);
            }
            MyReserveListResponse.DataBean item = datas.get(position);
            // If the icon fails to load, the placeholder drawable is shown instead.
            Glide.with(MyReserveActivity.this).load(item.getIconurl()).error(R.drawable.my_placeholder_image)
                    .into((ImageView) convertView.findViewById(R.id.iv_iconurl));
            ((TextView) convertView.findViewById(R.id.tv_bname)).setText(item.getBname());
            // Maps the type code to a seat name, and an unknown or null type gives an empty name;
            // type "2" with numbers "6" shows "卡座  6人".
            String seat = "1".equals(item.getType()) ? "大厅" : "2".equals(item.getType()) ? "卡座" : "3".equals(item.getType()) ? "包厢" : "";
            ((TextView) convertView.findViewById(R.id.tv_seat)).setText(String.format("%s  %s人", seat, item.getNumbers()));
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            // A null or empty dateline falls back to reachtime as given; otherwise dateline is
            // parsed as a long and formatted by UserUtils.unixToTime with the pattern shown.
            if (!TextUtils.isEmpty(item.getDateline())) {
                tvTime.setText(String.format("预订时间：%s", UserUtils.unixToTime(Long.parseLong(item.getDateline()), "yyyy-MM-dd HH:mm")));
            } else {
                tvTime.setText(item.getReachtime());
            }
            return convertView;
        }
    }
}
