/*
 * Lists favourite threads returned for a fixed uid parameter. onCreate inflates the layout, sends
 * one request through a RequestQueue created on first use, and binds an adapter over the datas
 * list. The response appends its results to datas and notifies the adapter, and onDestroy stops
 * the queue and clears the field.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyRecommendTopicAdapter;
import com.dratetec.bein.bean.ThreadFavorListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadFavorListActivity extends Activity {

    private Request queue;
    private RequestQueue requestQueue;
    private ListView lv_collect_topic;
    private MyRecommendTopicAdapter adapter;
    /**
     * Shared by reference with the adapter, so appending here and then notifying is how results
     * reach the screen.
     */
    private List<ThreadFavorListResponse.ThreadFavorList> datas = new ArrayList<ThreadFavorListResponse.ThreadFavorList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycollection_item);

        lv_collect_topic = (ListView) findViewById(R.id.lv_collect_topic);
        // The request is only queued here; Volley delivers its response later on the main thread,
        // after onCreate has gone on to create the adapter.
        getDatas();

        adapter = new MyRecommendTopicAdapter(getApplicationContext(), datas);

        lv_collect_topic.setAdapter((ListAdapter) adapter);
    }

    public void getDatas() {

        JsonRequest request = new JsonRequest("http://server.example:8080/ThreadMyList", ThreadFavorListResponse.class, new Response.Listener<ThreadFavorListResponse>() {

            @Override
            public void onResponse(ThreadFavorListResponse response) {

                Log.e("==", response.getResults() + "");

                // Each response appends, so every call to getDatas adds the results on top of the
                // rows already shown instead of replacing them.
                datas.addAll(response.getResults());
                adapter.notifyDataSetChanged();

            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", "23");
                return params;
            }
        };

        // The queue is created on the first call and reused by later calls until onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        queue = requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping halts the queue's dispatchers, and clearing the field lets a later getDatas
            // build a new queue.
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    public ThreadFavorListActivity() {
    }

    public ThreadFavorListActivity(Context applicationContext, List<ThreadFavorListResponse.ThreadFavorList> datas) {
    }

    private void notifyDataSetChanged() {
    }
}
