/*
 * Lists the user's bank cards with pull-to-refresh paging and returns the chosen card to the
 * caller. Pulling down resets page to 0 and pulling up increments it; both call getDatas, which
 * posts the page, a count of 5 and the user's credentials. A reply from a pull at the start
 * replaces the list, and any other reply is appended. The adapter is built on the first non-empty
 * reply using the index passed in. The OK button returns the adapter's selected position plus that
 * card's account and bank with RESULT_OK.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.BankCardListAdapter;
import com.dratetec.bein.bean.AccountCardListResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardListActivity extends BaseActivity {
	/**
	 * Position handed in by the caller for the adapter; it stays 0 when the extras carry no
	 * "index".
	 */
	private int index;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	/**
	 * Zero-based page sent to the server; an empty or failed pull-up rolls it back, so the next
	 * pull-up asks for the same page again (at page 2 a pull-up sends 3, and an empty reply
	 * returns it to 2).
	 */
	private int page = 0;
	private BankCardListAdapter adapter;
	/**
	 * Shared with the adapter and changed in place, so notifyDataSetChanged shows new rows without
	 * a new adapter.
	 */
	private List<AccountCardListResponse.CardList> datas = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_card_list);

		initViews();
		setListeners();
		getDatas();
	}

	/**
	 * 初始化view
	 */
	@Override
	public void initViews() {
		super.initViews();
		Bundle bundle = getIntent().getExtras();
		if (null != bundle && bundle.containsKey("index")) {
			index = bundle.getInt("index");
		}
		mPullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();
	}

	/**
	 * 设置监听方法
	 */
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
				Bundle bundle = new Bundle();
				// The adapter exists only after the first non-empty reply, so OK does nothing
				// before any cards have loaded.
				if (adapter == null) {
					return;
				}
				int index = adapter.getIndex();
				// The bounds check drops a selection such as -1 or a position beyond the current
				// list.
				if (index < 0 || index >= datas.size()) {
					return;
				}
				String cardNumber = datas.get(index).getAccount();
				String bankAll= datas.get(index).getBank();
				bundle.putInt("index", index);
				bundle.putString("cardNumber",cardNumber);
				bundle.putString("bankAll",bankAll);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void getDatas() {
		super.getDatas();
		JsonRequest request=new JsonRequest("http://www.api-server.example:8080/MyBankCard", AccountCardListResponse.class, new Response.Listener<AccountCardListResponse>() {
			@Override
			public void onResponse(AccountCardListResponse response) {
				if (mPullToRefreshListView.isRefreshing())
					mPullToRefreshListView.onRefreshComplete();

				// An empty reply on a pull-up means there are no more pages; an empty reply in any
				// other mode leaves the list as it was.
				if (response.getResults()==null||response.getResults().size()==0) {
					if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
						ToastUtils.show(getContext(), R.string.load_completed);
						page--;
					}
				}else {

					// Only a pull from the start clears the old rows before adding; other modes
					// append to them.
					if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
						datas.clear();
					}
					datas.addAll(response.getResults());
					if (adapter == null) {
						adapter = new BankCardListAdapter(BankCardListActivity.this, datas, index);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (mPullToRefreshListView.isRefreshing())
					mPullToRefreshListView.onRefreshComplete();
				// A failed pull-up also undoes its page increment.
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
				Map<String, String> map=new HashMap<>();
				map.put("page",String.valueOf(page));
				// Five cards are requested per page.
				map.put("count","5");
				map.put("userName",BeinApplication.userName);
				map.put("accessToken",BeinApplication.accessToken);
				return map;
			}
		};
		addRequest(request);
	}

}
