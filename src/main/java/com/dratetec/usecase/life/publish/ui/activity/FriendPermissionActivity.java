/*
 * Lets the user pick the friends who may see a post. Friends are fetched from the server in pages
 * of four. Pull-down resets page to 0 and pull-up advances it, and the response handler clears the
 * list only for pull-down and otherwise appends. The selection list is handed to
 * FriendPermissionAdapter and read by the confirm button, which returns it as a JSON array under
 * uid with permission 2.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.publish.adapter.FriendPermissionAdapter;
import com.dratetec.usecase.life.publish.model.ContactsResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指定好友可见页面
 * **/
public class FriendPermissionActivity extends BaseActivity{
	private ListView listView;
	private PullToRefreshListView mPullToRefreshListView;
	private FriendPermissionAdapter adapter;
	/**
	 * Zero-based page sent with each request; pull-up increments it before the call, and a failed
	 * or empty pull-up undoes that.
	 */
	private int page = 0;
	private List<ContactsResponse.ContactsList> datas = new ArrayList<ContactsResponse.ContactsList>();
	private String uid = "";
	/**
	 * Shared with the adapter; its contents are what confirm sends back as uid.
	 */
	private List<String> list = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_friend_permission);
		initViews();
		setListeners();
		getDatas();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();
	}

	@Override
	public void setListeners() {
		super.setListeners();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mPullToRefreshListView
		.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// 下拉自动刷新和上拉自动刷新。
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page = 0;
				getDatas();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page++;
				getDatas();
			}
		});

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//回退上页面，携带数据
				Intent intent = new Intent();
				Bundle b = new Bundle(); 
				
				// An empty selection finishes without setResult, so the caller receives
				// RESULT_CANCELED and no extras.
				if(list.size() != 0){
					uid = JSONArray.toJSONString(list);
					b.putString("uid", uid);
					b.putString("permission", "2");
					b.putString("key", "指定好友可见");
					intent.putExtras(b);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					finish();
				}
			}
		});
		
	}
	
	@Override
	public void getDatas() {
		super.getDatas();
		JsonRequest request = new JsonRequest("https://www.lifeapp.example/token/lifeapp/user/friendsList", ContactsResponse.class, 
				new Response.Listener<ContactsResponse>() {
					@Override
					public void onResponse(ContactsResponse response) {
						// The refresh spinner is stopped on both success and error so the list
						// leaves the loading state.
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if(response.getResults() == null || response.getResults().size() == 0){
							// An empty page reached by pull-up means the list is exhausted: a
							// toast says so and page steps back, so the next pull-up asks for the
							// same page again.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(), R.string.load_completed);
								page--;
							}
						} else {
							// Only a pull-down replaces the rows. For example, four friends on
							// page 0 followed by a pull-up that returns four more gives eight
							// rows.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
								datas.clear();
							}
							datas.addAll(response.getResults());
							// The adapter is built on the first non-empty response and reused
							// afterwards, since it holds datas and list directly.
							if (adapter == null) {
								adapter = new FriendPermissionAdapter(
										FriendPermissionActivity.this, datas, list);
								listView.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						// Undoing the increment keeps a failed pull-up from skipping a page.
						if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
							page--;
						}
					}
				}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", String.valueOf(page));
				params.put("count", "4");
				// Credentials come from the static fields of BeinLocalUserDataModel at the moment
				// Volley asks for the parameters.
				params.put("username", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				return params;
			}
			@Override
			public int compareTo(Object another) {
				return 0;
			}		
		};
		addRequest(request);		
	}
}
