/*
 * Loads a merchant's feed entries from a REST endpoint, ten per page, into a pull-to-refresh list.
 * Pulling down resets page to 1 and pulling up increments it. The response handler then either
 * replaces or appends the entries, and steps page back when a pull-up brings nothing. MakeAdapter
 * gets the move callback, which posts messages to the handler to refresh the list or show the
 * bottom comment bar. ButterKnife.inject must run before initViews, since initViews uses the
 * injected views.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.adapter.MakeAdapter;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 商家更多印记
 */
public class BusinessMoreMarkActivity extends BaseActivity {
	private ListView mListView;//商家印记
	private int page = 1;
	private List<FeedListResponse.DataBean> datas = new ArrayList<>();
	private MakeAdapter myFeedAdapter;
	/**
	 * Last list position reported through move. It is passed to MakeAdapter once, as an int value,
	 * when the adapter is created.
	 */
	private int myPosition;
	@InjectView(R.id.back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.pull_to_refresh_list_view)
	PullToRefreshListView mPullToRefreshListView;

	@InjectView(R.id.rl_bottom_talk)
	RelativeLayout relBottonTalk;
	@InjectView(R.id.et_i_say)
	EditText etISay;
	@InjectView(R.id.btn_comment)
	Button btnComment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_more_mark);
		// Binds the @InjectView fields through the generated injector. Calling initViews before
		// this would hit null views.
		ButterKnife.inject(this);
		initViews();
		getDatas();
	}

	/**
	 * 初始化组件
	 */
	@Override
	public void initViews() {
		super.initViews();
		tvTitle.setText("留下的印记");
		mListView = mPullToRefreshListView.getRefreshableView();
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				getDatas();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is raised before the request. The response and error handlers undo this
				// when nothing new arrives.
				page++;
				getDatas();
			}
		});
	}

	/**
	 * 获取数据
	 */
	@Override
	public void getDatas() {
		super.getDatas();

		JsonRequest request = new JsonRequest("http://www.shop.example/rest/app/recommend/fedlist", FeedListResponse.class,
				new Response.Listener<FeedListResponse>() {
					@Override
					public void onResponse(FeedListResponse response) {
						// The refresh spinner is stopped first, so it stops whatever the result
						// turns out to be.
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response.isResult()) {
							if (response.getData() != null && response.getData().size() != 0) {
								// Only a pull-down replaces the list. Pull-up pages are appended.
								if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
									datas.clear();
								}
								datas.addAll(response.getData());
								// The adapter is built lazily on the first non-empty page. It
								// holds this same datas list, so later addAll calls need only
								// notifyDataSetChanged.
								if (myFeedAdapter == null) {
									myFeedAdapter = new MakeAdapter(BusinessMoreMarkActivity.this, datas, BusinessMoreMarkActivity.this, relBottonTalk, etISay, move, btnComment, myPosition);
									mListView.setAdapter(myFeedAdapter);
								} else {
									myFeedAdapter.notifyDataSetChanged();
								}
							} else {
								if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
									ToastUtils.show(getContext(), R.string.load_completed);
									// Example: page 2 is shown, a pull-up asks for 3 and gets
									// nothing, and page drops back to 2. The next pull-up then
									// asks for 3 again.
									page--;
								}
							}
						} else {
							ToastUtils.show(BusinessMoreMarkActivity.this, response.getMessage());
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								page--;
							}
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}
				// A failed pull-up also rolls the page back, so no page number is skipped.
				if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					page--;
				}
			}
		}) {
			@Override
			public int compareTo(Object another) {
				// Every request of this kind compares as equal to any other.
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				// Volley reads page when it asks for the params, not when the request object is
				// built.
				params.put("page", String.valueOf(page));
				params.put("count", "10");
				// The merchant id comes from the "bid" intent extra on each request.
				params.put("bid", getIntent().getStringExtra("bid"));
				return params;
			}
		};
		FWApplication.queues.add(request);
	}


	/**
	 * Both constants are negative, so they cannot clash with a real list position, which is zero
	 * or more. REFRESHLIST also doubles as a sentinel passed through moveToPosition.
	 */
	protected static final int REFRESHLIST = -10;
	protected static final int MOVETOPOSITION = -1;
	/**
	 * 刷新列表数据，或显示底部评论栏
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REFRESHLIST:
					// This assumes the adapter already exists, which holds once at least one
					// non-empty page has loaded.
					myFeedAdapter.notifyDataSetChanged();
					break;
				case MOVETOPOSITION:
					relBottonTalk.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}
	};

	private MakeAdapter.ScrollToPosition move = new MakeAdapter.ScrollToPosition() {
		@Override
		public void moveToPosition(int positon) {
			// The sentinel value asks for a list redraw rather than a scroll to a row.
			if (positon == REFRESHLIST) {
				Message msg = new Message();
				msg.what = REFRESHLIST;
				handler.sendMessage(msg);
			} else {
				// getChildAt counts only the rows now on screen, so a row scrolled out of view
				// gives null and a top of 0.
				View v = mListView.getChildAt(positon);
				int top = ((v == null) ? 0 : v.getTop());
				Message msg = new Message();
				msg.what = MOVETOPOSITION;
				myPosition = positon;
				msg.arg1 = positon;
				msg.arg2 = top;
				handler.sendMessage(msg);
			}
		}
	};
}
