/*
 * Lists the user's topic feed for a fixed uid parameter. onCreate inflates the layout, queues one
 * request and binds a MyTopicAdapter over datas, and the response appends its results and notifies
 * the adapter. The RequestQueue is created on first use and stopped in onDestroy.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyTopicAdapter;
import com.dratetec.bein.bean.TopicMyListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadListActivity extends Activity {

    private Request queue;
    private RequestQueue requestQueue;
    private ListView lv_tlaunch;
    private MyTopicAdapter adapter;
    /**
     * Shared by reference with the adapter; responses append here, so repeated loads accumulate
     * rows.
     */
    private List<TopicMyListResponse.TopicMyList> datas = new ArrayList<TopicMyListResponse.TopicMyList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mytopic_item);

        // The list is found by the id pull_to_refresh_list_view but used as a plain ListView, with
        // no refresh listener attached.
        lv_tlaunch = (ListView) findViewById(R.id.pull_to_refresh_list_view);
        getDatas();

        adapter = new MyTopicAdapter(getApplicationContext(), datas);

        lv_tlaunch.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stops the queue's dispatchers; the field still holds the stopped queue afterwards.
            requestQueue.stop();
        }
        super.onDestroy();
    }


    public void getDatas() {

        JsonRequest request = new JsonRequest("http://server.example:8080/FeedList", TopicMyListResponse.class, new Response.Listener<TopicMyListResponse>() {

            @Override
            public void onResponse(TopicMyListResponse response) {

                // Logs the results list at error level under the tag "==".
                Log.e("==", response.getResults() + "");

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

        // Created on first use with the application context, so the queue does not hold a
        // reference to this activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        queue = requestQueue.add(request);

    }

}
