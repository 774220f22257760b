/*
 * Shows the winners of one activity in a list and opens a winner's person page on tap. onCreate
 * reads aid and type from the intent, builds the views and listeners, and then sends one request.
 * The reply fills the datas list, which WinnersAdapter reads directly. The activity and the
 * adapter share datas, and it must exist before either of them touches it.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.constants.UrlConstants;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.model.bean.WinnersListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中奖名单: the winners of an activity (aid, type from InfoActivity1Activity), read from
 * BEIN_ACTIVITY_WIN_LIST. A row opens the winner's page.
 */
public class WinnersListActivity extends BaseActivity {

    private ListView listView;
    private String aid;
    private String type;
    /**
     * This list object is never replaced, only cleared and refilled, so the adapter, which reads
     * this field, always sees the current rows.
     */
    private List<WinnersListResponse.DataBean> datas = new ArrayList<>();
    private WinnersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winners_list);
        // Either extra is null when the caller did not put it; the value is passed unchanged into
        // getParams.
        aid = getIntent().getStringExtra("aid");
        type = getIntent().getStringExtra("type");
        // Order matters: initViews assigns listView and adapter, setListeners attaches to
        // listView, and getDatas's reply calls adapter.notifyDataSetChanged, so reordering these
        // calls would dereference null fields.
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_title)).setText("中奖名单");
        listView = (ListView) findViewById(R.id.winners_list_view);
        adapter = new WinnersAdapter();
        listView.setAdapter(adapter);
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent toPerson = new Intent(WinnersListActivity.this, PersonPageActivity.class);
                // position indexes datas directly, which holds because the list has no header
                // rows; with a header added, the index would be off by one.
                toPerson.putExtra("uid", datas.get(position).getUid());
                startActivity(toPerson);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest(UrlConstants.BEIN_ACTIVITY_WIN_LIST, WinnersListResponse.class,
                new Response.Listener<WinnersListResponse>() {
                    @Override
                    public void onResponse(WinnersListResponse response) {
                        // On a failed result or a null data list, the server's message is shown
                        // and the rows already on screen are kept unchanged.
                        if (response.isResult() && response.getData() != null) {
                            // Clearing before addAll makes a repeated load replace the rows
                            // instead of appending duplicates.
                            datas.clear();
                            datas.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(WinnersListActivity.this, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or parse failures only show a toast; datas stays as it was.
                ToastUtils.show(WinnersListActivity.this, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("aid", aid);
                params.put("type", type);
                return params;
            }
        };
        // The request joins the application-wide Volley queue, which by default delivers the
        // listener callbacks on the main thread, so touching datas and the adapter there is fine.
        FWApplication.queues.add(request);
    }

    private class WinnersAdapter extends BaseAdapter {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and both views are rebound below, so no stale icon
            // or nickname survives.
            if (convertView == null) {
                convertView = LayoutInflater.from(WinnersListActivity.this).inflate(R.layout.bein_winners_item, parent, false);
            }
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.bein_winners_item_icon);
            TextView tvNick = (TextView) convertView.findViewById(R.id.bein_winners_item_nick);
            // Glide cancels any earlier load into this ImageView, so fast scrolling does not show
            // another row's icon.
            Glide.with(WinnersListActivity.this).load(datas.get(position).getIconurl()).into(ivIcon);
            tvNick.setText(datas.get(position).getNick());
            return convertView;
        }
    }
}
