/*
 * Shows a list of menu categories fetched for the id in the "bid" extra and returns the chosen
 * entry's title and position to the caller. onCreate looks up the views and wires the buttons
 * before starting the request. The response appends its results to datas and creates
 * SelectItemAdapter on the first non-empty batch, with index 0 as the initial selection. On
 * confirm, the adapter's current index picks the entry from datas, and "title" and "indexItem" go
 * back with RESULT_OK.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.SelectItemAdapter;
import com.dratetec.bein.bean.MenuListResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择分类
public class SelectItemActivity extends BaseActivity {
    private ListView listView;
    private List<MenuListResponse.MenuList> datas = new ArrayList<>();
    private SelectItemAdapter adapter;
    private String bid;
    /**
     * Position of the selected entry: it starts at 0, is given to the adapter as its initial
     * selection and is overwritten from the adapter on confirm.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.listview);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("bid")) {
            bid =bundle.getString("bid");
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
                // 列表尚未加载时无可选项
                if (adapter == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // The adapter is only created once datas holds at least one item, so datas is
                // non-empty here; get throws if the adapter's index falls outside datas.
                index = adapter.getIndex();
                intent.putExtra("title",datas.get(index).getTitle());
                intent.putExtra("indexItem", index);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://api.example:8080/MenuList",
                MenuListResponse.class, new Response.Listener<MenuListResponse>() {
            @Override
            public void onResponse(MenuListResponse response) {
                // A missing or empty result list leaves the adapter unset, so the confirm button
                // goes on doing nothing.
                if (response.getResults() == null || response.getResults().size() == 0) {
                    return;
                }
                datas.addAll(response.getResults());
                if (adapter == null) {
                    adapter = new SelectItemAdapter(getApplicationContext(),
                            datas, index);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(SelectItemActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Returns 0, so this request compares equal to any other request in the queue's
                // ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // bid is null if the caller passed no "bid" extra.
                params.put("bid", bid);
                return params;
            }
        };
        addRequest(request);
    }
}
