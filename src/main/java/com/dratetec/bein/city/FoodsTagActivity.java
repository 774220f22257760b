/*
 * Shows a list of recommend tags with a button that opens LaunchRecommendActivity. onCreate binds
 * the adapter once to the shared datas list. getDatas therefore only appends fetched tags to that
 * same list and notifies the adapter. getDatas sends a JSON request for the tag list with a fixed
 * fid of 51 through a Volley queue it creates on first use, and onDestroy stops and drops that
 * queue.
 */
package com.dratetec.bein.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.FoodsTagAdapter;
import com.dratetec.bein.bean.RecommendTagResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodsTagActivity extends Activity implements View.OnClickListener {
	private Button bt_fla;
	private ListView lv_food;
	private FoodsTagAdapter adapter;
	/**
	 * The adapter reads this list from onCreate onward; it is only appended to, never reassigned,
	 * so the adapter keeps seeing every fetched tag.
	 */
	private List<RecommendTagResponse.RecommendTag> datas = new ArrayList<RecommendTagResponse.RecommendTag>();
	/**
	 * Receives the request handed back by RequestQueue.add in getDatas.
	 */
	private Request queue;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_lable);

		lv_food = (ListView)findViewById(R.id.lv_food);
		lv_food.setAdapter(adapter = new FoodsTagAdapter(getApplicationContext(), datas));

		bt_fla = (Button) findViewById(R.id.bt_fla);
		bt_fla.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Stopping halts the queue's dispatch, and nulling it lets a later getDatas call build a
		// fresh queue.
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, LaunchRecommendActivity.class);
		startActivity(intent);
	}

	public void getDatas() {
		JsonRequest request = new JsonRequest(
				"http://www.api-host.example:8080/ActivityTagList",
				RecommendTagResponse.class,
				new Response.Listener<RecommendTagResponse>() {

					@Override
					public void onResponse(RecommendTagResponse response) {
						Log.e("==", "" + response.getResults());
						// Results are appended, not replaced, so calling getDatas twice lists each
						// tag twice.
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
				Map<String, String> params = new HashMap<String, String>();
				params.put("fid", "51");
				return params;
			}
		};
		// Created once on first use and reused by later calls until onDestroy clears it.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		queue = requestQueue.add(request);
	}
}
