/*
 * Loads the notification feed into a ListView with its own Volley request queue. onCreate starts
 * the request before it builds the adapter; this works because Volley delivers the response later
 * on the main thread, after onCreate has returned. The response is appended to the datas list that
 * the adapter shares, and the adapter is then told to redraw. The queue is stopped when the
 * activity is destroyed.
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
import com.dratetec.bein.adapter.MyFeedAdapter;
import com.dratetec.bein.bean.FeedListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知列表
 */

public class FeedListActivity extends Activity{
    /**
     * Shared with MyFeedAdapter, so changes here appear in the list once notifyDataSetChanged is
     * called.
     */
    private List<FeedListResponse.FeedList> datas = new ArrayList<FeedListResponse.FeedList>();
    private ListView lv;
    private MyFeedAdapter adapter;
    /**
     * Holds the request returned by the queue's add call.
     */
    private Request queue;
    /**
     * Created lazily on the first fetch and reused by any later ones.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_item);
        lv = (ListView) findViewById(R.id.lv);

        getDatas();

        adapter = new MyFeedAdapter(getApplicationContext(),datas,this);
        lv.setAdapter(adapter);

    }

    public void getDatas() {

        JsonRequest request = new JsonRequest("http://www.server.example:8080/FeedList", FeedListResponse.class, new Response.Listener<FeedListResponse>() {
            @Override
            public void onResponse(FeedListResponse response) {
                Log.e("==", "" + response.getResults());
                // Results are appended without clearing, so each fetch adds to what is already
                // listed.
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
                Map<String, String> map = new HashMap<>();
                map.put("userId","23");
                return map;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        queue = requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue's dispatchers so no more work is processed once the activity is
            // gone.
            requestQueue.stop();
        }
    }

}
