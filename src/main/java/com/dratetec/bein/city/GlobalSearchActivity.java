/*
 * Runs a keyword search against a remote endpoint and shows the hits in a pull-to-refresh list,
 * two results per request. The search icon starts a fresh query on page 0 with the list cleared,
 * pulling down reloads page 0 and pulling up asks for the next page. All three go through search,
 * whose callbacks append to or replace rows in the shared datas list depending on the pull
 * direction. Tapping a row opens a detail screen chosen by the row's cateid. onCreate calls
 * initViews before setListeners and the click wiring because both use the views it looks up.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.GlobalSearchAdapter;
import com.dratetec.bein.bean.GlobalSearchListResponse;
import com.dratetec.bein.discovery.InfoThreadRichActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalSearchActivity extends BaseActivity {
	
	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	private GlobalSearchAdapter adapter;
	/**
	 * Backing list for the adapter; the adapter is created on the first non-empty response and
	 * keeps referring to this same list.
	 */
	private List<GlobalSearchListResponse.GlobalSearchList> datas = new ArrayList<GlobalSearchListResponse.GlobalSearchList>();
	/**
	 * Zero-based page index sent to the server; pull-up increments it before the request and the
	 * callbacks roll it back when nothing new arrives.
	 */
	private int page = 0;
	private ImageView iv_search, iv_cancel;
	private EditText et_input;
	/**
	 * Last submitted keyword; pull-to-refresh reuses it, so a refresh repeats the last search
	 * rather than whatever is currently typed.
	 */
	private String keyWord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.global_search);
		
		initViews();
		setListeners();
		iv_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				keyWord = et_input.getText().toString().trim();
				if (TextUtils.isEmpty(keyWord)) {
					ToastUtils.show(GlobalSearchActivity.this, "请输入关键字");
				}else {
					// Resetting page and clearing rows first makes a new keyword start from page 0
					// instead of appending to the previous results.
					page = 0;
					datas.clear();
					// adapter stays null until a search first returns results, hence the check.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					search(keyWord);
				}
			}
		});
		iv_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				et_input.setText("");
				// datas only gains rows in the response branch that also creates the adapter, so a
				// non-empty list means adapter is already set here.
				if (datas.size() > 0) {
					datas.clear();
					adapter.notifyDataSetChanged();
				}
			}
		});
		/**1v1 2   活动1   团购 0 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows are offset by one from datas, so tapping position 1 reads datas[0].
				String cateid = datas.get(position-1).getCateid();
				String tid = datas.get(position-1).getTid();
				Intent intent = new Intent();
				// Each cateid from 0 to 3 opens its own detail screen; cateid 0 passes the id
				// under "bid", the others under "tid", and any other value starts nothing.
				if (cateid.equals("0")) {
					intent.setClass(GlobalSearchActivity.this, InfoBussinessActivity.class);
					intent.putExtra("bid", tid);
					startActivity(intent);
				}
				if (cateid.equals("1")) {
					intent.setClass(GlobalSearchActivity.this, InfoActivityActivity.class);
					intent.putExtra("tid", tid);
					startActivity(intent);
				}
				if (cateid.equals("2")) {
					intent.setClass(GlobalSearchActivity.this, InfoRecommendActivity.class);
					intent.putExtra("tid", tid);
					startActivity(intent);
				}
				if (cateid.equals("3")) {
					intent.setClass(GlobalSearchActivity.this, InfoThreadRichActivity.class);
					intent.putExtra("tid", tid);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void initViews() {
		super.initViews();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
		iv_search = (ImageView) findViewById(R.id.iv_search);
		iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
		et_input = (EditText) findViewById(R.id.et_input);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();
	}

	@Override
	public void setListeners() {
		super.setListeners();
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page = 0;
				search(keyWord);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				search(keyWord);
			}
		});

	}

	public void search(final String keyWord) {
		JsonRequest request = new JsonRequest(
				"http://www.api-host.example:8080/GlobalSearch",
				GlobalSearchListResponse.class,
				new Response.Listener<GlobalSearchListResponse>() {

					@Override
					public void onResponse(
							GlobalSearchListResponse response) {
						if (mPullToRefreshListView.isRefreshing()) {
			                mPullToRefreshListView.onRefreshComplete();
			            }
						if (response.getResults() == null
								|| response.getResults().size() == 0) {
							// An empty page on pull-up means the end was reached, so page is
							// stepped back: a pull from 2 to 3 that comes back empty returns page
							// to 2, and the next pull-up asks for page 3 again.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(), R.string.load_completed);
								page--;
							}
						} else {
							// Pulling from the start replaces the list with the new page; any
							// other mode appends it below the existing rows.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				                datas.clear();
				            }
							datas.addAll(response.getResults());
							if (adapter == null) {
								adapter = new GlobalSearchAdapter(getApplicationContext(), datas);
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
						// A failed pull-up undoes the increment made in onPullUpToRefresh, so that
						// page is not skipped.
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
				// Volley calls getParams when it builds the request body, so page carries the
				// field's value at send time rather than at construction.
				params.put("page", String.valueOf(page));
				// Two results per page.
				params.put("count", "2");
				params.put("keyword", keyWord);
				return params;
			}
		};
		addRequest(request);
	}
}
