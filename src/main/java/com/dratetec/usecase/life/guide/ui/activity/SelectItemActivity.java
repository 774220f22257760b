/*
 * Lets the user pick one entry from a server-supplied menu list and hands the choice back to the
 * calling screen. The list is requested once on creation, filtered by the "bid" extra read in
 * initViews, which must run before getDatas so the request carries it. Results fill the shared
 * datas list and are shown through SelectItemAdapter, which tracks the highlighted position.
 * Pressing OK reads that position from the adapter and returns the item's title and index as the
 * activity result.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.adapter.SelectItemAdapter;
import com.dratetec.usecase.life.guide.model.bean.MenuListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectItemActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter by reference, so appending to it and calling
     * notifyDataSetChanged is enough to refresh the view.
     */
    private List<MenuListResponse.MenuList> datas = new ArrayList<>();
    private SelectItemAdapter adapter;
    private ListView listView;
    private String bid;
    /**
     * Position passed to the adapter as the initial selection (0 on first load) and overwritten
     * with the adapter's selection when OK is pressed.
     */
    private int index = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_select_item);
        initViews();
        setListeners();
        getDatas();
    }
    @Override
    public void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.listview);
        // The "bid" extra is optional; when it is missing bid stays null and the request is sent
        // with a null "bid" value.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("bid")){
                bid = bundle.getString("bid");
            }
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
                // The adapter only exists after a non-empty response has arrived, so OK does
                // nothing until the list has loaded.
                if (adapter == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // The returned title comes from datas at the adapter's current position, e.g.
                // selecting the third row returns index 2 and datas.get(2)'s title.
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
        JsonRequest<MenuListResponse> request = new JsonRequest<MenuListResponse>(
                "http://www.app.example/menuList", MenuListResponse.class,
                new Response.Listener<MenuListResponse>() {

                    @Override
                    public void onResponse(MenuListResponse response) {
                        // A null or empty result list leaves the screen unchanged with no message;
                        // only a transport failure shows a toast.
                        if (response.getResults() != null
                                && response.getResults().size() != 0) {
                            datas.addAll(response.getResults());
                            // The first non-empty response creates and attaches the adapter; any
                            // later one only refreshes it, since the same datas list is already
                            // bound.
                            if(adapter == null){
                                adapter = new SelectItemAdapter(getApplicationContext(),datas,index);
                                listView.setAdapter(adapter);
                            }else{
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(SelectItemActivity.this, "请求数据失败");
            }
        }) {
            // Sends the bid extra read in initViews as the only form parameter.
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", bid);
                return params;
            }


            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }
}
