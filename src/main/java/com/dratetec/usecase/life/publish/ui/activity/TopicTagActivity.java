/*
 * Shows the tag list fetched from the thread category endpoint and returns the tag the user picks.
 * onCreate reads the current fid, queues the request, then binds a TopicTagAdapter over the shared
 * datas list. The Volley listener fills that list and notifies the adapter. Confirming sends back
 * the chosen tag's title and fid as "fidTitle" and "fid".
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.publish.adapter.TopicTagAdapter;
import com.dratetec.usecase.life.publish.model.ThreadTagListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择发表的话题子栏目
 */
public class TopicTagActivity extends BaseActivity {
    /**
     * Shared by the adapter and the response listener; it starts empty and is filled in place, so
     * the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<ThreadTagListResponse.ThreadTagList> datas  = new ArrayList<ThreadTagListResponse.ThreadTagList>();
    private TopicTagAdapter adapter;
    private ListView lv_topic;
    private String fid = "";//栏目id
    private String fidTitle = "";//栏目名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_topic_tag);
        fid = getIntent().getExtras().getString("fid");
        lv_topic = (ListView) findViewById(R.id.lv_topic);


        // The request is only queued here. Volley delivers the response on the main thread after
        // onCreate has returned, so adapter is already set when onResponse uses it.
        getDatas();
        // The adapter also gets the incoming fid; the picked position is read back from it through
        // getIndex.
        adapter = new TopicTagAdapter(this, datas,fid);
        lv_topic.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing to choose until the tags have loaded and one of them is picked.
                if (adapter.getIndex() < 0 || adapter.getIndex() >= datas.size()) {
                    return;
                }
                fidTitle = datas.get(adapter.getIndex()).getTitle();
                fid =  datas.get(adapter.getIndex()).getFid();
                Bundle bd = new Bundle();
                bd.putString("fidTitle", fidTitle);
                bd.putString("fid",fid);
                Intent it = new Intent();
                it.putExtras(bd);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }


    @Override
    public void getDatas() {
        JsonRequest<ThreadTagListResponse> jsonRequest;
        jsonRequest = new JsonRequest<ThreadTagListResponse>("http://api.example/rest/app/thread/threadCateList",ThreadTagListResponse.class,
                new Response.Listener<ThreadTagListResponse>() {
                    @Override
                    public void onResponse(ThreadTagListResponse response) {
                        Log.e("==", response.getResults()+"");
                        // Rows are appended, so each call of getDatas adds its results after the
                        // existing ones.
                        datas.addAll(response.getResults());
                        adapter.notifyDataSetChanged();
                    }
                }){

            @Override
            public int compareTo(Object another) {
                return 0;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map =new HashMap<String, String>();
                // The only parameter sent with the request is type "2".
                map.put("type", "2");
                return map;
            }};
        // Hands the request to BaseActivity for sending.
        addRequest(jsonRequest);
    }

}
