/*
 * Shows a list of group tags loaded with a single request, with a preselected row taken from the
 * intent's "index". On confirm it returns the selected row's fid, its group name and its position
 * through setResult. getDatas appends the response to datas, which is the same list the adapter
 * holds, and then refreshes the adapter.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.GroupTagListAdapter;
import com.dratetec.bein.bean.GroupTagListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 群标签列表
 */
public class GroupTagListActivity extends BaseActivity {
    private ListView listView;
    private GroupTagListAdapter adapter;
    private List<GroupTagListResponse.GroupTagList> datas = new ArrayList<>();
    /**
     * Starts from the "index" extra, or 0 if there are no extras, and is passed to the adapter. On
     * confirm it is replaced by the adapter's current selection.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_tag);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
        initViews();
        setListeners();
        // getDatas must run after initViews, because its response callback calls
        // adapter.notifyDataSetChanged().
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.lv_grouptag);
        adapter = new GroupTagListAdapter(GroupTagListActivity.this, datas, index);
        listView.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_select_group_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard stops datas.get from running on an empty list, for example before the
                // response arrives.
                if (datas.isEmpty()) {
                    return;
                }
                index = adapter.getIndex();
                String groupName = datas.get(index).getGroupName();
                Bundle bundle = new Bundle();
                bundle.putString("fid", datas.get(index).getFid());
                bundle.putString("groupName", groupName);
                bundle.putInt("index", index);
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
        final String url = "http://server.example:8080/GroupTagList";
        JsonRequest request = new JsonRequest(url, GroupTagListResponse.class, new Response.Listener<GroupTagListResponse>() {
            @Override
            public void onResponse(GroupTagListResponse response) {
                // Results are appended, not replaced. A null list adds nothing, but the adapter is
                // still refreshed.
                if (response.getResults() != null) {
                    datas.addAll(response.getResults());
                }
                adapter.notifyDataSetChanged();
            }
        }) {
            // Returning 0 makes this request compare equal to every other request.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The parameters are fixed: fid "5", page "0" and count "20". Only this one page
                // is ever requested.
                params.put("fid", "5");
                params.put("page", "0");
                params.put("count", "20");
                return params;
            }
        };
        addRequest(request);
    }
}
