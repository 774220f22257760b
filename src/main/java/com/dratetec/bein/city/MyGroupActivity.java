/*
 * Loads the user's groups from the server into a list, marking the group id passed in. When
 * confirmed, it returns the chosen group's name, id and icon URL. The adapter holds the selection,
 * and the confirm handler looks up its index in the shared datas list that the response fills.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyGroupAdapter;
import com.dratetec.bein.bean.MyGroupResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGroupActivity extends BaseActivity{
	private ListView lv;
	private List<MyGroupResponse.MyGroup> datas = new ArrayList<MyGroupResponse.MyGroup>();
	private int groupIndex = 0;
	private MyGroupAdapter adapter;
	private String groupId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_group);
		// Requires extras carrying "groupId"; the topic screen always sends one, "0" when no group
		// was chosen.
		groupId = getIntent().getExtras().getString("groupId");
		lv = (ListView) findViewById(R.id.lv_myGroup);
		adapter = new MyGroupAdapter(getApplicationContext(), datas, groupId);
		lv.setAdapter(adapter);
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();//关闭
			}
		});
		this.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				groupIndex = adapter.getIndex();
				Bundle bundle = new Bundle(); 
				// Closes without a result when the list is empty or the adapter reports a negative
				// index, so the caller keeps its previous group.
				if (datas.size() == 0 || !(datas.size() > 0) || groupIndex < 0) {
					finish();//关闭
				} else {
					String fid = datas.get(groupIndex).getFid();
					String groupName = datas.get(groupIndex).getGroupName();
					String iconUrl = datas.get(groupIndex).getIconUrl();
					bundle.putString("groupName", groupName);
					// The group's fid is what the caller receives under "groupId", alongside its
					// name and icon URL.
					bundle.putString("groupId", fid);	
					bundle.putString("iconUrl", iconUrl);	
					Intent intent = new Intent();
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				}	
			}
			});
		getDatas();
	}
	
	@Override
	public void getDatas() {
		JsonRequest request = new JsonRequest("http://www.server.example:8080/GroupMy",
				MyGroupResponse.class,
				new Response.Listener<MyGroupResponse>() {

					@Override
					public void onResponse(MyGroupResponse json) {
						Log.e("==", "" + json.getResults());
						// Appends rather than replaces, so each call adds results after those
						// already shown.
						datas.addAll(json.getResults());
						adapter.notifyDataSetChanged();
					}
				}){
			@Override
			public int compareTo(Object another) {
				return 0;
			}
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userName", BeinApplication.userName);
				map.put("accessToken", BeinApplication.accessToken);
				return map;
			}
		};
		addRequest(request);
		}
}
