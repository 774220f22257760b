/*
 * Lists the posts of one section, identified by fid, page by page. initViews reads the "title" and
 * "fid" extras, and a tap on an item opens InfoThreadRichActivity with that row's tid and the fid.
 * Pull-down resets page to 0 and pull-up increments it, and each then calls getDatas. getDatas
 * sends fid, page and a count of 10. Its response replaces datas on pull-down and appends to it
 * otherwise; datas backs TopicListViewAdapter, which is created on the first non-empty result.
 */
package com.dratetec.bein.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.TopicListViewAdapter;
import com.dratetec.bein.bean.TopTopicResponse;
import com.dratetec.bein.bean.Topic;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.SwipeBackActivity;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分区帖子列表
 */
public class ThreadListActivity extends SwipeBackActivity {

	private ListView listView;
	/**
	 * Zero-based page index sent with each request.
	 */
	private int page = 0;
	/**
	 * Stays null when the intent has no "fid" extra, and is then sent as null.
	 */
	private String fid;
	private PullToRefreshListView mPullToRefreshListView;
	private List<Topic> datas = new ArrayList<>();
	private TopicListViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thread_list);
		initViews();
		setListeners();
		getDatas();
	}

	@Override
	public void initViews() {
		super.initViews();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("title")) {
			((TextView) findViewById(R.id.title)).setText(bundle
					.getString("title"));
		}
		if (bundle != null && bundle.containsKey("fid")) {
			fid = bundle.getString("fid");
		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ThreadListActivity.this,InfoThreadRichActivity.class);
				Bundle bundle = new Bundle();
				// position also counts the header row that the pull-to-refresh list adds, so 1 is
				// subtracted: tapping position 1 opens datas.get(0).
				bundle.putString("tid", datas.get(position-1).getTid());
				bundle.putString("fid", fid);
				intent.putExtras(bundle);
				startActivity(intent);
			}

		});
	}

	@Override
	public void setListeners() {
		super.setListeners();
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Going back to page 0 pairs with the PULL_FROM_START clear in the
						// response handler, so a pull-down replaces the list instead of appending
						// to it.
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
	}

	@Override
	public void getDatas() {
		super.getDatas();
		JsonRequest request = new JsonRequest<TopTopicResponse>(
				"http://api.server.example:8080/ThreadList", TopTopicResponse.class,
				new Response.Listener<TopTopicResponse>() {
					@Override
					public void onResponse(TopTopicResponse response) {
						// Reads response.getResults() without a null check on response itself.
						LogUtils.v(ThreadListActivity.class, "response size = "
								+ (response.getResults() == null ? 0 : response.getResults().size()));
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						// An empty pull-up result shows the toast and takes page back. For
						// example, if page 3 is empty, page returns to 2 and the next pull-up asks
						// for 3 again.
						if (response.getResults() == null || response.getResults().size() == 0) {
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(ThreadListActivity.this.getContext(),
										R.string.load_completed);
								page--;
							}
						} else {
							// Only a pull-down clears datas; any other mode appends to the rows
							// already shown.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
								datas.clear();
							}
							datas.addAll(response.getResults());
							if (adapter == null) {
								adapter = new TopicListViewAdapter(ThreadListActivity.this,datas);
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
						// The rollback runs in PULL_FROM_END mode even when no refresh is in
						// progress; a failed pull-down leaves page at 0.
						if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
							page--;
						}

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("fid", fid);
				params.put("page", String.valueOf(page));
				// The page size is fixed at 10 posts.
				params.put("count", "10");
				return params;
			}
		};
		addRequest(request);
	}

}
