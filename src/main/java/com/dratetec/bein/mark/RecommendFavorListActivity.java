/*
 * Loads a recommended-favourites list into a ListView through its own Volley queue, as this class
 * extends Activity directly. onCreate sends the request and then attaches an adapter over datas;
 * the response appends the results to datas and refreshes that adapter. The queue is created in
 * getDatas and stopped in onDestroy.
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
import com.dratetec.bein.adapter.MyFavorAdapter;
import com.dratetec.bein.bean.RecommendFavorListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFavorListActivity extends Activity{
	
	private Request queue;
	private RequestQueue requestQueue;
	private ListView lv_recommend;
	private MyFavorAdapter adapter;
	private List<RecommendFavorListResponse.RecommendFavorList> datas = new ArrayList<RecommendFavorListResponse.RecommendFavorList>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycollection_item);
		
		lv_recommend = (ListView) findViewById(R.id.lv_recommend);
		
		getDatas();
		
		// Assigned right after the request is queued; Volley delivers responses on the main
		// thread, so the response cannot run before onCreate returns and adapter is set.
		adapter  = new MyFavorAdapter(this.getApplicationContext(), datas);
		
		lv_recommend.setAdapter(adapter);
	
		
		
	}
	
	public void getDatas() {
		JsonRequest request = new JsonRequest(
				"http://www.service.example:8080/RecommendFavorList",
				RecommendFavorListResponse.class,
				new Response.Listener<RecommendFavorListResponse>() {
					@Override
					public void onResponse(RecommendFavorListResponse response) {
						Log.e("==", response.getResults()+"");
						datas.addAll(response.getResults());
						adapter.notifyDataSetChanged();
					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// The uid parameter is the constant "23" rather than a value from the session.
				params.put("uid", "23");
				return params;
			}

		};
		// A new queue is created on every call and replaces requestQueue, so onDestroy stops only
		// the most recent one.
		requestQueue = Volley.newRequestQueue(getApplicationContext());
		queue = requestQueue.add(request);
	}

	@Override
	protected void onDestroy() {
		// requestQueue is non-null here because onCreate always calls getDatas, which assigns it.
		requestQueue.stop();
		super.onDestroy();
	}

}
