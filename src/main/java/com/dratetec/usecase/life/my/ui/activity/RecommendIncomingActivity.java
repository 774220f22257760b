/*
 * Shows a list of recommendation income entries in a pull-to-refresh list. onCreate binds the
 * views, sets the title from the "title" extra and wires the refresh listeners. It then fills
 * datas with ten sample entries and attaches a RecIncomingAdapter over that list. Pulling down
 * resets page to 0, and pulling up moves it to the next page. Both then call the inherited
 * getDatas.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.adapter.RecIncomingAdapter;
import com.dratetec.usecase.life.my.model.IncomingResponse;

import java.util.ArrayList;

/**
 *	推荐收入
 */
public class RecommendIncomingActivity extends BaseActivity {
	
	@OnClick(R.id.back)
	public void onClick() {
		finish();
	}
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.back)
	ImageView back;
	@InjectView(R.id.pull_to_refresh_list_view)
	PullToRefreshListView mPullToRefreshListView;
	
	/**
	 * Zero-based page counter. It goes back to 0 on pull-down and goes up by one on each pull-up.
	 */
	private int page = 0;
	private ArrayList<IncomingResponse.Incoming> datas=new ArrayList<>();
	private RecIncomingAdapter adapter;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_rec_incoming);
		ButterKnife.inject(this);
		Bundle bundle = getIntent().getExtras();
		// Assumes the intent always carries extras. A missing "title" key just leaves the title
		// empty.
		String titleText = bundle.getString("title");
		tvTitle.setText(titleText);
		// This must run after ButterKnife.inject, because initViews reads mPullToRefreshListView.
		// It must also run before setAdapter, because that is where listView is assigned.
		initViews();
		setListeners();
		// Builds ten rows for i from 0 to 9. Each row's title ends with i, its number and price
		// are both the string of i, and every row shares the same time and icon.
		for (int i = 0; i < 10; i++) {
			IncomingResponse.Incoming list = new IncomingResponse.Incoming();
			list.setTime("1490710533");
			list.setIcon("http://www.content-host.example/data/attachment/forum/201702/09/7C0CFBFB204C436E9F3FDCF5AACA6007.jpg");
			list.setTitle("我的标题" + i);
			list.setNumber(String.valueOf(i));
			list.setPrice(String.valueOf(i));
			datas.add(list);
		}
		adapter=new RecIncomingAdapter(this, datas);
    	listView.setAdapter(adapter);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		listView = mPullToRefreshListView.getRefreshableView();
	}
	
	@Override
	public void setListeners() {
		super.setListeners();
		// 下拉刷新，上拉加载更多
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 0;
				getDatas();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = page + 1;
				getDatas();
			}
		});
	}
}
