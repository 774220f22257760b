/*
 * Shows a list of group tags fetched from the server and hands the chosen tag's id back to the
 * calling screen. onCreate reads any incoming tagId, wires the views and listeners, then starts
 * the request. The response fills the shared datas list and builds a GroupTagListAdapter that also
 * receives tagId. The select button asks the adapter for its current index and returns that item's
 * id through setResult before closing.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateListResponse;
import com.dratetec.usecase.life.my.adapter.GroupTagListAdapter;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupTagListActivity extends BaseActivity {

    private ListView listView;

    /**
     * Shared by the network callback, which appends to it, and the select click, which reads from
     * it; the adapter is given this same list.
     */
    private List<CommunicateListResponse.CommunicateList> datas = new ArrayList<>();

    /**
     * Stays null until the first response arrives, so any use of it must come after a response.
     */
    private GroupTagListAdapter adapter;

    /**
     * Set from the adapter on each select click, then used to pick the entry whose id is returned.
     */
    private int index = 0;

    /**
     * Starts as an empty string, but Bundle.getString returns null when extras exist without a
     * "tagId" key, so it can end up null.
     */
    private String tagId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_group_tag);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tagId = bundle.getString("tagId");
        }
        // initViews must run before getDatas, because the response handler calls setAdapter on
        // listView.
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.lv_grouptag);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tv_select_group_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also protects the adapter call below: before any response, or after an empty
                // one, datas is empty and the click does nothing.
                if (datas.isEmpty()) {
                    return;
                }
                index = adapter.getIndex();
                Bundle bundle = new Bundle();
                // The caller reads the chosen id from the result extras under the same "tagId" key
                // this screen receives.
                bundle.putString("tagId", datas.get(index).getId());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/thread/famous/lv2/cate", CommunicateListResponse.class, new Response.Listener<CommunicateListResponse>() {
            @Override
            public void onResponse(CommunicateListResponse response) {
                // Both branches create and attach the adapter, so an empty or missing result still
                // shows an empty list; only the non-empty branch appends items, and it adds to the
                // list rather than replacing it.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    datas.addAll(response.getResults());
                    adapter = new GroupTagListAdapter(GroupTagListActivity.this, datas, tagId);
                    listView.setAdapter(adapter);
                } else {
                    adapter = new GroupTagListAdapter(GroupTagListActivity.this, datas, tagId);
                    listView.setAdapter(adapter);
                }
            }
        }) {
            // Reports this request as equal to any other when the queue compares them.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Sends a fixed "fup" value with the request.
                params.put("fup", "296");
                return params;
            }
        };
        // Queued through BaseActivity's addRequest; no error listener is given, so a failed
        // request leaves the list without an adapter.
        addRequest(request);
    }
}
