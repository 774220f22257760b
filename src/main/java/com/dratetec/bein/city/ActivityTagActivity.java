/*
 * Shows a list of activity tags fetched from the server and returns the one the adapter marks as
 * chosen to the caller. onCreate binds the list, starts the fetch and attaches the adapter to the
 * shared datas list. The response appends to that same list and refreshes the adapter. Pressing
 * the bottom button puts the selected tag title under "label" in a RESULT_OK intent and finishes.
 */
package com.dratetec.bein.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.ActivityTagAdapter;
import com.dratetec.bein.bean.TagListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动标签界面
 */
public class ActivityTagActivity extends Activity {
	private ListView lv_tag;
	/**
	 * Shared by the adapter and the response callback; it is filled in place, so the adapter sees
	 * new items once notifyDataSetChanged runs.
	 */
	private List<TagListResponse.TagList> datas = new ArrayList<TagListResponse.TagList>();
	private ActivityTagAdapter adapter;
	private Request queue;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_lable);
		lv_tag = (ListView) findViewById(R.id.lv_jianshen);
		findViewById(R.id.bottom1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until the response arrives the list is empty and there is no item to read at
				// adapter.getIndex(), so the click is ignored.
				if (datas.isEmpty()) {
					return;
				}
				String title = datas.get(adapter.getIndex()).getTitle();
				Bundle bundle = new Bundle();
				bundle.putString("label", title);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		// Fetching before the adapter exists works because Volley delivers the response on the
		// main thread, which cannot run it until onCreate has returned and adapter is set.
		getDatas();
		adapter = new ActivityTagAdapter(getApplicationContext(), datas);
		lv_tag.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	public void getDatas() {
		JsonRequest request = new JsonRequest("http://www.api-host.example:8080/ActivityTagList", TagListResponse.class,
				new Response.Listener<TagListResponse>() {
					@Override
					public void onResponse(TagListResponse response) {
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
				params.put("fid", "51");
				return params;
			}
		};
		requestQueue = Volley.newRequestQueue(getApplicationContext());
		queue = requestQueue.add(request);
	}
}
