/*
 * Shows the user's own groups as a paged, pull-to-refresh list and returns the groups the user has
 * chosen to the calling screen. Preselected group ids arrive as a JSON array string in the
 * "groupId" extra and are parsed into the selection list. That list is handed to the adapter
 * together with the loaded groups. On OK, the list is serialized back to JSON under the "groupid"
 * extra. The page counter is shared by the refresh listener and the request callbacks.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.publish.adapter.GroupPermissionAdapter;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子选择
 */
public class GroupPermissionActivity extends BaseActivity {
	private PullToRefreshListView mPullToRefreshListView;
	/**
	 * Zero-based page index. Pull-down resets it to 0 and pull-up increments it. A load-more that
	 * returns nothing or fails steps it back, so the next pull-up asks for the same page again.
	 */
	private int page = 0;
	private List<GroupMyResponse.GroupMy> datas = new ArrayList<GroupMyResponse.GroupMy>();
	private GroupPermissionAdapter adapter;
	private ListView listView;
	private String groupid = "";
	/**
	 * Selected group ids. This same instance is given to the adapter, and the OK button serializes
	 * whatever it holds at that moment.
	 */
	private List<String> list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_group_permission);
		// initViews must run before setListeners, because the listeners use
		// mPullToRefreshListView, which is only looked up in initViews.
		initViews();
		setListeners();
		getDatas();
	}

	@Override
	public void initViews() {
		super.initViews();
		Bundle b = getIntent().getExtras();
		if (b != null) {
			if (b.containsKey("groupId")) {
				groupid = b.getString("groupId");
				if(!TextUtils.isEmpty(groupid)){
					// Replaces the empty default with the parsed ids; for example "[\"3\",\"7\"]"
					// gives two entries.
					list = (List<String>) (List) JSON.parseArray(groupid);
				}
			}
		}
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
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 0;
				getDatas();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				getDatas();
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// With no selection the activity finishes without calling setResult, so the caller
				// receives the default canceled result and no extras.
				if (list.size() != 0) {
					groupid = JSONArray.toJSONString(list);
					bundle.putString("groupid",groupid);
					intent.putExtras(bundle);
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

		JsonRequest request = new JsonRequest("https://www.social.example/GroupMy", GroupMyResponse.class, new Response.Listener<GroupMyResponse>() {
			@Override
			public void onResponse(GroupMyResponse response) {
				if (mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}
				// An empty page on pull-up means there is nothing more to load. On pull-down, an
				// empty reply leaves the current list untouched.
				if (response.getResults() == null || response.getResults().size() == 0) {
					if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
						ToastUtils.show(getContext(), R.string.load_completed);
						page--;
					}
				} else {
					// Only a pull from the start clears the data, so a refresh replaces the list
					// while a load-more appends to it.
					if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
						datas.clear();
					}
					datas.addAll(response.getResults());
					// The adapter is created on the first non-empty page and keeps references to
					// datas and list; later pages only notify it.
					if (adapter == null) {
						adapter = new GroupPermissionAdapter(GroupPermissionActivity.this, datas, list);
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
				// Undoes the page++ from a failed pull-up so paging stays in step with what is
				// actually shown.
				if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					page--;
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinLocalUserDataModel.userName);// 获取用户名
				params.put("accesstoken", BeinLocalUserDataModel.accessToken);// 获取accessToken
				// With 10 items per page, page 2 asks for items 20 to 29.
				params.put("page", String.valueOf(page));// 页数
				params.put("count", "10");// 每一页数量
				params.put("type", "0");// 查询分类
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
