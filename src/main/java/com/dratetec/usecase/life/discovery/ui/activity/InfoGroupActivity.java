/*
 * Shows one group's page: a header with the group's name, intro, icon and background from a
 * profile request, then a strip of four tabs (recommend, activity, thread, feed) over a single
 * pull-to-refresh ListView. Each tab has its own data list, adapter and page counter, and
 * switching tabs swaps which adapter the ListView shows. onCreate reads the group id, builds views
 * and listeners, then requests the profile and the first recommend page. Pulling up increments the
 * current tab's counter and fetches that page; responses append rows or, on pull-from-start,
 * replace them, and errors roll the counter back. Scrolling toggles a floating copy of the tab
 * strip and fades the title bar, and touching the comment area hides the reply box and keyboard.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.Utils;
import com.dratetec.usecase.life.discovery.adapter.MyFeedAdapter;
import com.dratetec.usecase.life.discovery.adapter.MyFeedAdapter.ScrollToPosition;
import com.dratetec.usecase.life.discovery.adapter.PersonActivityAdapter;
import com.dratetec.usecase.life.discovery.adapter.PersonRecommendAdapter;
import com.dratetec.usecase.life.discovery.adapter.PersonTopicAdapter;
import com.dratetec.usecase.life.discovery.model.bean.ActivityMyListResponse;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.model.bean.GroupProfileResponse;
import com.dratetec.usecase.life.discovery.model.bean.PersonRecommendResponse;
import com.dratetec.usecase.life.discovery.model.bean.TopicMyListResponse;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MyCommunGridViewAdapter;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group page keyed by fid; it is its own OnClickListener so that both copies of the tab strip
 * route their clicks into onClick.
 */
public class InfoGroupActivity extends BaseActivity implements OnClickListener {
	private View header;//小组信息头
	private View header2;//选项卡栏
	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	/**
	 * The first four tabs live in header2 and scroll with the list; the second four sit in the
	 * floating bar lin_header. Each pair is selected and cleared together so both strips always
	 * show the same tab.
	 */
	private TextView tv_recommend, tv_activity, tv_topic, tv_feed;
	private TextView tv_recommend1, tv_activity1, tv_topic1, tv_feed1;
	private LinearLayout lin_header;

	private PersonActivityAdapter activityAdapter;
	private PersonRecommendAdapter recommendAdapter;
	private PersonTopicAdapter topicAdapter;
	private MyFeedAdapter feedAdapter;
	
	private TextView tv_commun, tv_line, tv_fan, tv_bio, tv_followCount, tv_nick;
	private ImageView iv_bgd, iv_insider, iv_cover, iv_focus;
	private ImageView iv_icon;
	private LinearLayout lin_joinGroup;
	private RelativeLayout rela_photo;
	private TextView tv_joinGroup,intoGroup;
	private RelativeLayout rela_gv_images;
	private MyGridView gv_images;
	private MyCommunGridViewAdapter nearyInfoImgsAdapter;
	private RelativeLayout rl_huifu_talk;
	private EditText et_wenti_woshuo;
	private Button bt_wenti_huifu;
	private FrameLayout ll_pinglun_root;
	private RelativeLayout rel_bar;
	private View itemHeaderView;

	/**
	 * fid starts as the intent extra and is replaced by the profile response; joined holds the
	 * server's flag, where "1" means joined, and the join button flips it locally between "1" and
	 * "2".
	 */
	private String fid,joined;
	/**
	 * Width in px of one image cell: screen width minus 99dp, split over three columns. For
	 * example, a 1080px screen at density 3 gives (1080 - 297) / 3 = 261.
	 */
	private int wh;
	//各列表页码
	private int recommendPage = 0;
	/**
	 * Each counter starts at 0. It is incremented before a pull-up fetch, and a failed pull-up
	 * lowers it again (never below 0), so the next pull-up asks for the same page.
	 */
	private int activityPage = 0;
	private int threadPage = 0;
	private int feedPage = 0;
	
	/**
	 * 记录当前点击按钮表明当前访问哪个页面
	 */
	private int currentType = RECOMMEND;//默认为推荐
	
	/**
	 * Each list is handed to its adapter's constructor, and later responses add to or clear this
	 * same instance before calling notifyDataSetChanged.
	 */
	private List<ActivityMyListResponse.ActivityMyList> activityDatas = new ArrayList<ActivityMyListResponse.ActivityMyList>();

	private List<PersonRecommendResponse.DataBean> recommendDatas = new ArrayList<PersonRecommendResponse.DataBean>();
	
	private List<TopicMyListResponse.DataBean> topicDatas = new ArrayList<TopicMyListResponse.DataBean>();
	
	private List<FeedListResponse.DataBean> feedDatas = new ArrayList<FeedListResponse.DataBean>();
	private List<String> results;

	
	/**
	 * Tab identifiers that currentType takes and that onPullUpToRefresh switches on;
	 * MOVETOPOSITION is the Message.what posted by the move callback.
	 */
	private static final int RECOMMEND = 0;
	private static final int ACTIVITY = 1;
	private static final int THREAD = 2;
	private static final int FEED = 3;
	protected static final int MOVETOPOSITION = -1;
	/**
	 * Last position reported through move; its value at creation time is passed to MyFeedAdapter's
	 * full constructor.
	 */
	private int myPosition;

	/**
	 * Created during construction on the main thread, so its messages run on the UI thread where
	 * the views can be touched.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// A MOVETOPOSITION message makes the reply box at the bottom visible.
			switch (msg.what) {
			case MOVETOPOSITION:
				int position = Integer.valueOf(msg.arg1);
				int top = Integer.valueOf(msg.arg2);
				rl_huifu_talk.setVisibility(View.VISIBLE);
				
				break;
			default:
				break;
			}
		};
	};
	// 评论列表定位回调
	private ScrollToPosition move = new ScrollToPosition() {

		@Override
		public void moveToPosition(int positon) {
			// getChildAt indexes only the rows on screen, counted from the first visible one, so a
			// row scrolled off returns null and top falls back to 0.
			View v = listView.getChildAt(positon);
			int top = (v == null) ? 0 : v.getTop();
			Message msg = new Message();
			msg.what = MOVETOPOSITION;
			myPosition = positon;
			msg.arg1 = positon;
			msg.arg2 = top;
			handler.sendMessage(msg);
		}
	};
	/**
	 * Header top and height in dp, refreshed on every scroll event; the height keeps its default
	 * of 200 until the first scroll measures the header. titleViewHeight is the bar height
	 * subtracted in the fade ratio.
	 */
	private int headerViewTopMargin;
	private int headerViewHeight = 200;
	private int titleViewHeight = 30;

	/**
	 * True while the floating tab strip is shown; onScroll sets it, and
	 * handleTitleBarColorEvaluate can also force it to true once the header has scrolled away.
	 */
	private boolean isStickyTop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_info_group);
		// The intent must carry extras with "fid"; with no extras, getExtras() returns null and
		// this line throws.
		fid = getIntent().getExtras().getString("fid");
		// wh is computed before any image layout uses it in initInfoImages.
		wh = (SysUtils.getScreenWidth(this) - SysUtils.Dp2Px(this, 99)) / 3;
		initViews();
		setListeners();
		// Runs after initViews because it walks ll_pinglun_root; the network calls come last, and
		// recommend is loaded because it is the default tab.
		setSoftAdjustScreen();
		getDatas();
		getRecommendDatas();
	}

	@Override
	public void initViews() {
		super.initViews();
		//下拉刷新组件初始化
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		// Headers and adapters are attached to this inner ListView, not to the pull-to-refresh
		// wrapper.
		listView = mPullToRefreshListView.getRefreshableView();
		//两个ListView头
		header = LayoutInflater.from(this).inflate(R.layout.bein_info_thread_header, null);
		// The header layout holds a group section and a pager section; only the group section is
		// shown here.
		header.findViewById(R.id.head_group_layout).setVisibility(View.VISIBLE);
		header.findViewById(R.id.view_pager_header).setVisibility(View.GONE);
		//该header为列表内的选项卡栏
		header2 = LayoutInflater.from(this).inflate(R.layout.bein_infoperson_sticky, null);
		//header中组件获取，该header用于listView的addHeaderView
		tv_line = (TextView) header.findViewById(R.id.tv_line);
		lin_joinGroup = (LinearLayout) header.findViewById(R.id.lin_joinGroup);
		rela_photo = (RelativeLayout) header.findViewById(R.id.rela_photo);
		tv_joinGroup = (TextView) header.findViewById(R.id.tv_joinGroup);

		tv_recommend = (TextView) header2.findViewById(R.id.tv_recommend);
		tv_activity = (TextView) header2.findViewById(R.id.tv_activity);
		tv_topic = (TextView) header2.findViewById(R.id.tv_topic);
		tv_feed = (TextView) header2.findViewById(R.id.tv_feed);
		//悬浮层上的按钮
		tv_recommend1 = (TextView) findViewById(R.id.tv_recommend);
		tv_activity1 = (TextView) findViewById(R.id.tv_activity);
		tv_topic1 = (TextView) findViewById(R.id.tv_topic);
		tv_feed1 = (TextView) findViewById(R.id.tv_feed);
		lin_header = (LinearLayout) findViewById(R.id.lin_header);

		iv_bgd = (ImageView) header.findViewById(R.id.bein_info_head_bgd);
		iv_focus = (ImageView) header.findViewById(R.id.iv_focus);
		iv_insider = (ImageView) header.findViewById(R.id.iv_insider);

		tv_fan = (TextView) header.findViewById(R.id.tv_fanCount);
		tv_followCount = (TextView) header.findViewById(R.id.tv_followCount);
		tv_bio = (TextView) header.findViewById(R.id.bein_group_head_content);
		iv_icon = (ImageView) header.findViewById(R.id.bein_info_group_photo);
		tv_nick = (TextView) header.findViewById(R.id.bein_group_head_nick);
		gv_images = (MyGridView) header.findViewById(R.id.gv_images);
		rela_gv_images = (RelativeLayout) header.findViewById(R.id.rela_gv_images);
		rl_huifu_talk = (RelativeLayout) findViewById(R.id.rl_huifu_talk);
		et_wenti_woshuo = (EditText) findViewById(R.id.et_wenti_woshuo);
		bt_wenti_huifu = (Button) findViewById(R.id.bt_wenti_huifu);
		ll_pinglun_root = (FrameLayout) findViewById(R.id.ll_pinglun_root);
		rel_bar = (RelativeLayout) findViewById(R.id.info_group_title);

		intoGroup = (TextView) findViewById(R.id.bein_into_group);
		//设置点击的初始按钮颜色，推荐半圆
		tv_recommend.setSelected(true);
		tv_recommend1.setSelected(true);
		//设置每个按钮的点击事件
		tv_recommend.setOnClickListener(this);
		tv_activity.setOnClickListener(this);
		tv_topic.setOnClickListener(this);
		tv_feed.setOnClickListener(this);
		tv_recommend1.setOnClickListener(this);
		tv_activity1.setOnClickListener(this);
		tv_topic1.setOnClickListener(this);
		tv_feed1.setOnClickListener(this);
		//listView中添加两个头
		listView.addHeaderView(header);
		listView.addHeaderView(header2);
		// With headers present, a null adapter still shows the two headers but no data rows, until
		// the first response installs a tab adapter.
		listView.setAdapter(null);
		//隐藏加入小组布局
		lin_joinGroup.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setListeners() {
		super.setListeners();

		// 返回
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 返回顶部
		findViewById(R.id.iv_top).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Row 0 is the group header, so this jumps to the very top of the page.
				listView.setSelection(0);
			}
		});
		//下拉组件
		mPullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				//执行的操作，先判断是哪个页面的当前记录，默认为推荐，加载推荐的数据
				//如果为活动，则加载活动数据
				switch (currentType) {
				case ACTIVITY:
					activityPage++;
					getActivityDatas();
					break;
				case RECOMMEND:
					recommendPage++;
					getRecommendDatas();
					break;
				case THREAD:
					threadPage++;
					getThreadDatas();
					break;
				case FEED:
					feedPage++;
					getFeedDatas();
					break;
				default:
					break;
				}
			}
		});

		mPullToRefreshListView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			/**
			 * listview滚动事件控制
			 * 当滚动幅度达到标题栏则显示标题栏，否则隐藏（达到模糊滚动效果）
			 * */
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//listview中的header消失一定程度后固定显示标题栏（黑色条）
				if (Utils.px2dip(InfoGroupActivity.this,(header2.getTop())) > 65 && firstVisibleItem < 2) {
					lin_header.setVisibility(View.GONE);
					isStickyTop = false;
				} else {
					lin_header.setVisibility(View.VISIBLE);
					isStickyTop = true;
				}
				//计算滚动了多长距离
				if (itemHeaderView == null) {
					itemHeaderView = header;
				}
				if (itemHeaderView != null) {
					headerViewTopMargin = Utils.px2dip(InfoGroupActivity.this, itemHeaderView.getTop());
					headerViewHeight = Utils.px2dip(InfoGroupActivity.this, itemHeaderView.getHeight());
				}
				//根据距离进行模糊处理
				handleTitleBarColorEvaluate();
			}
		});
		
		intoGroup.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					if ("1".equals(joined)) {
						UserUtils.join(getContext(), fid, intoGroup, "2");
						joined = "2";
					} else {
						UserUtils.join(getContext(), fid, intoGroup, "1");
						joined = "1";
					}
			}
		});
		//群聊二维码
		iv_icon.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InfoGroupActivity.this,GroupQrcodeActivity.class);
				intent.putExtra("fid", fid);
				startActivity(intent);
			}
		});
	}

	// 根据头部滚动距离计算标题栏透明度和背景色
	private void handleTitleBarColorEvaluate() {
		// Maps header position to the title bar's look. When the header top is below the list top
		// (positive), alpha is 1 - top/60: top 30dp gives 0.5 and 60dp or more gives 0. Otherwise
		// ratio is the scrolled distance over (height - 30), clamped to 0..1. With height 200 and
		// top -85, that is 85 / 170 = 0.5, so the background is halfway from transparent to
		// colorPrimary. Alpha stays at 1 in this branch.
		float ratio;
		if (headerViewTopMargin > 0) {
			// The 1.0f forces float division; integer division would make ratio jump straight from
			// 1 to 0.
			ratio = (1 - headerViewTopMargin * 1.0f / 60);
			if (ratio < 0)
				ratio = 0;
			rel_bar.setAlpha(ratio);
		} else {

			float overScrollY = Math.abs(headerViewTopMargin) * 1.0f;
			ratio = overScrollY / (headerViewHeight - titleViewHeight);
			if (ratio < 0)
				ratio = 0;
			if (ratio > 1)
				ratio = 1;
			if (ratio >= 1) {
				rel_bar.setAlpha(1);
			} else {
				rel_bar.setAlpha(1);
			}
			if (ratio >= 1 || isStickyTop) {

				rel_bar.setAlpha(1);
			}
			// Once the header is fully past or the floating strip is up, the bar turns solid
			// colorPrimary and isStickyTop is latched until the next onScroll resets it.
			if (ratio >= 1 || isStickyTop) {
				isStickyTop = true;
				rel_bar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			} else {
				rel_bar.setBackgroundColor(Utils.getNewColorByStartEndColor(this, ratio, R.color.transparent, R.color.colorPrimary));
			}
		}
	}



	@Override
	public void onClick(View view) {
		// The case runs only when the tab is not already selected, so re-tapping the current tab
		// does nothing. An existing adapter is reattached with the rows it already holds;
		// otherwise the first fetch uses the tab's counter, which is still 0.
		switch (view.getId()) {
		case R.id.tv_recommend:
			//点击 推荐
			if (!tv_recommend.isSelected() && !tv_recommend1.isSelected()) {
				reSettingButton();
				tv_recommend.setSelected(true);
				tv_recommend1.setSelected(true);
				currentType = RECOMMEND;
				if (recommendAdapter == null) {
					getRecommendDatas();
				} else {
					listView.setAdapter(recommendAdapter);
					recommendAdapter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.tv_activity:
			//点击 活动
			if (!tv_activity.isSelected() && !tv_activity1.isSelected()) {
				reSettingButton();
				tv_activity.setSelected(true);
				tv_activity1.setSelected(true);
				currentType = ACTIVITY;
				if (activityAdapter == null) {
					getActivityDatas();
				} else {
					listView.setAdapter(activityAdapter);
					activityAdapter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.tv_topic:
			//点击 帖子
			if (!tv_topic.isSelected() && !tv_topic1.isSelected()) {
				reSettingButton();
				tv_topic.setSelected(true);
				tv_topic1.setSelected(true);
				currentType = THREAD;
				if (topicAdapter == null) {
					getThreadDatas();
				} else {
					listView.setAdapter(topicAdapter);
					topicAdapter.notifyDataSetChanged();
				}
			}
			break;

		case R.id.tv_feed:
			//点击 话题
			if (!tv_feed.isSelected() && !tv_feed1.isSelected()) {
				reSettingButton();
				tv_feed.setSelected(true);
				tv_feed1.setSelected(true);
				currentType = FEED;
				if (feedAdapter == null) {
					getFeedDatas();
				} else {
					listView.setAdapter(feedAdapter);
					feedAdapter.notifyDataSetChanged();
				}
			}
			break;
		}

	}

	/**
	 * Clears all eight tab views so the caller can then select exactly one pair.
	 */
	public void reSettingButton() {
		//设置半圆选择器的初始状态false
		tv_recommend.setSelected(false);
		tv_recommend1.setSelected(false);
		tv_activity.setSelected(false);
		tv_activity1.setSelected(false);
		tv_topic.setSelected(false);
		tv_topic1.setSelected(false);
		tv_feed.setSelected(false);
		tv_feed1.setSelected(false);
	}

	/**
	 * 获取小组简介信息
	 */
	@Override
	public void getDatas() {
		JsonRequest request = new JsonRequest("http://www.app.example/GroupProfile", GroupProfileResponse.class,
				new Listener<GroupProfileResponse>() {

					@Override
					public void onResponse(GroupProfileResponse response) {
						//群名获取
						tv_nick.setText(UserUtils.base64Decode(response.getGroupName()));
						fid = response.getFid();
						joined = response.getJoined();
						//已加入
						if (!TextUtils.isEmpty(joined) && joined.equals("1")) {
							intoGroup.setText("已加入");
						} else {
							//未加入
							intoGroup.setText("加入小组");
						}
						//群简介获取
						String content = UserUtils.base64Decode(response.getIntro());
						tv_bio.setText(String.format("        %s", content));
						//群icon获取
						Glide.with(InfoGroupActivity.this).load(response.getIconUrl()).error(R.drawable.ic_launcher).into(iv_icon);
						//群背景获取
						Glide.with(InfoGroupActivity.this).load(response.getImageUrl()).into(iv_bgd);

					}
				}) {

			// Returning 0 makes this request compare equal to every other one, so it is given no
			// priority order in the request queue.
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("fid", fid);

				// Credentials are added only when both userName and accessToken are non-empty. The
				// key here is "accesstoken", while the feed request uses "accessToken"; each
				// endpoint is sent its own spelling.
				if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName) && !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
					params.put("userName", BeinLocalUserDataModel.userName);
					params.put("accesstoken", BeinLocalUserDataModel.accessToken);

				}
				return params;
			}
		};
		// 5000 ms initial timeout, one retry and backoff multiplier 1: the retry waits 5000 + 5000
		// × 1 = 10000 ms before failing.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		addRequest(request);
	}

	/**
	 * 获取小组推荐数据
	 */
	public void  getRecommendDatas() {
		// Loads one recommend page. The callbacks run on the main thread and always stop the
		// refresh spinner first. A result flagged true with rows either replaces the list
		// (pull-from-start) or appends to it. Otherwise the adapter is still created, so the tab
		// shows an empty list under the headers.
		JsonRequest request = new JsonRequest("http://www.app.example/GroupRecommendList", PersonRecommendResponse.class,
				new Listener<PersonRecommendResponse>() {

					@Override
					public void onResponse(PersonRecommendResponse response) {
						Log.e("==",""+response.getData());
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}

						// isResult() is checked before getData() is used, and an empty page counts
						// as "no more data".
						if (response.isResult() && response.getData().size() != 0) {
							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_START) {
								recommendDatas.clear();
							}

							recommendDatas.addAll(response.getData());

							// The adapter is created once per tab, on the first response, and is
							// installed on the ListView at that moment. Later pages only notify
							// it.
							if (recommendAdapter == null){
								recommendAdapter = new PersonRecommendAdapter(2, InfoGroupActivity.this, recommendDatas);
								listView.setAdapter(recommendAdapter);
							}else {
								recommendAdapter.notifyDataSetChanged();
							}
						} else {
							if (recommendAdapter == null) {
								recommendAdapter = new PersonRecommendAdapter(2, InfoGroupActivity.this, recommendDatas);
								listView.setAdapter(recommendAdapter);
							}

							// The counter is not lowered on an empty page. For example, if page 2
							// is empty the counter stays 2, and the next pull-up asks for page 3
							// and shows the toast again.
							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(), R.string.load_completed);
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						// Only a failed pull-up rolls the counter back. An initial or tab-switch
						// load runs at the current page, and the > 0 guard keeps the counter from
						// going negative.
						if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
							if (recommendPage > 0) {
								recommendPage--;
							}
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
				params.put("page", String.valueOf(recommendPage));
				// Ten rows per page; the page number is the only thing that changes between
				// pull-ups.
				params.put("count", "10");
				params.put("fid", fid);
				return params;
			}
		};
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		addRequest(request);
	}

	/**
	 * 获取小组活动数据
	 */
	public void  getActivityDatas() {
		JsonRequest request = new JsonRequest("http://www.app.example/GroupActivityList", ActivityMyListResponse.class,
				new Listener<ActivityMyListResponse>() {

					@Override
					public void onResponse(ActivityMyListResponse response) {
						Log.e("==",""+response.getResults());
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}

						if (response.getResults() != null && response.getResults().size() != 0) {
							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_START) {
								activityDatas.clear();
							}

							activityDatas.addAll(response.getResults());

							if (activityAdapter == null){
								activityAdapter = new PersonActivityAdapter(2, InfoGroupActivity.this, activityDatas);
								listView.setAdapter(activityAdapter);
							}else {
								activityAdapter.notifyDataSetChanged();
							}
						} else {
							if (activityAdapter == null) {
								activityAdapter = new PersonActivityAdapter(2, InfoGroupActivity.this, activityDatas);
								listView.setAdapter(activityAdapter);
							}

							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(), R.string.load_completed);
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
							if (activityPage > 0) {
								activityPage--;
							}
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
				params.put("page", String.valueOf(activityPage));
				params.put("count", "10");
				params.put("fid", fid);
				return params;
			}
		};
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		addRequest(request);
	}



	/**
	 * Thread tab loader: same page, replace-or-append and rollback rules as the recommend load,
	 * writing to topicDatas and topicAdapter.
	 */
	public void  getThreadDatas() {
		JsonRequest request = new JsonRequest("http://www.app.example/ThreadGroupList", TopicMyListResponse.class,
				new Listener<TopicMyListResponse>() {

					@Override
					public void onResponse(TopicMyListResponse response) {

						Log.e("==",""+response.getData());
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}

						if (response.isResult() && response.getData().size() != 0) {
							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_START) {
								topicDatas.clear();
							}

							topicDatas.addAll(response.getData());

							if (topicAdapter == null){
								topicAdapter = new PersonTopicAdapter(2, InfoGroupActivity.this, topicDatas);
								listView.setAdapter(topicAdapter);
							}else {
								topicAdapter.notifyDataSetChanged();
							}
						} else {
							if (topicAdapter == null) {
								topicAdapter = new PersonTopicAdapter(2, InfoGroupActivity.this, topicDatas);
								listView.setAdapter(topicAdapter);
							}

							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(), R.string.load_completed);
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
							if (threadPage > 0) {
								threadPage--;
							}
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
				params.put("page", String.valueOf(threadPage));
				params.put("count", "10");
				params.put("fid", fid);
				return params;
			}
		};
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		addRequest(request);
	}

	/**
	 * Feed tab loader. Unlike the other list requests, it always sends userName and accessToken
	 * alongside page, count and fid.
	 */
	public void  getFeedDatas() {
		JsonRequest request = new JsonRequest("http://www.app.example/token/app/feed/feedList", FeedListResponse.class,
				new Listener<FeedListResponse>() {

					@Override
					public void onResponse(FeedListResponse response) {

						Log.e("==",""+response.getData());
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}

						if (response.isResult() && response.getData().size() != 0) {
							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_START) {
								feedDatas.clear();
							}

							feedDatas.addAll(response.getData());

							if (feedAdapter == null){
								// The full constructor gives the adapter the reply box, its input
								// and button, the move callback and myPosition, so feed rows can
								// open the reply box and report their position.
								feedAdapter = new MyFeedAdapter(InfoGroupActivity.this, feedDatas, InfoGroupActivity.this,rl_huifu_talk,et_wenti_woshuo,move,bt_wenti_huifu,myPosition);
								listView.setAdapter(feedAdapter);
							}else {
								feedAdapter.notifyDataSetChanged();
							}
						} else {
							if (feedAdapter == null) {
								// If the first feed response is empty, the adapter is built with
								// the three-argument constructor instead. Because the adapter is
								// created only once, that choice stays for the life of this page.
								feedAdapter = new MyFeedAdapter(InfoGroupActivity.this, feedDatas, InfoGroupActivity.this);
								listView.setAdapter(feedAdapter);
							}

							if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(), R.string.load_completed);
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
							if (feedPage > 0) {
								feedPage--;
							}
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
				params.put("page", String.valueOf(feedPage));
				params.put("count", "10");
				params.put("fid", fid);
				params.put("userName", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				return params;
			}
		};
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		addRequest(request);
	}



	/**
	 * 显示头图片
	 */
	public void initInfoImages(MyGridView gv_images, List<String> imgspath) {
		if (imgspath.size() > 0) {
			// The copy is final so the click listener below can capture it and open the viewer
			// with the same list.
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < imgspath.size(); i++) {
				list.add(imgspath.get(i));
			}
			int w = 0;
			// 根据图片数量设置列数和宽度
			switch (list.size()) {
			case 1:
				w = wh * 2;
				gv_images.setNumColumns(1);
				break;
			case 2:
			case 4:
				w = wh * 2 + SysUtils.Dp2Px(this, 2);
				gv_images.setNumColumns(2);
				break;
			case 3:

			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				w = wh * 3 + SysUtils.Dp2Px(this, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			}

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The computed width, centred in its RelativeLayout, is what sets the visible grid
			// size.
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			gv_images.setLayoutParams(lp);
			nearyInfoImgsAdapter = new MyCommunGridViewAdapter(this, this, list);

			gv_images.setAdapter(nearyInfoImgsAdapter);

			gv_images.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					startImagePagerActivity(arg2, list);
				}

			});

		}
	}

	/**
	 * Opens the image viewer on the tapped image. The extras "datas" and "pos" carry the list and
	 * the start index; the copy into an ArrayList is needed because putStringArrayList only
	 * accepts that type.
	 */
	protected void startImagePagerActivity(int position, List<String> list) {
		Intent intent = new Intent(this, SimpleImageActivity.class);
		Bundle bundle = new Bundle();
		ArrayList<String> datasPass = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			datasPass.add(list.get(i));
		}
		bundle.putStringArrayList("datas", datasPass);
		bundle.putInt("pos", position);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	private void setSoftAdjustScreen() {
		// 点击空白处隐藏软键盘
		setupUI(ll_pinglun_root);
	}
	/**
	 * Walks the tree depth-first, once, from the view it is given. Every view except an EditText
	 * gets a touch listener that hides the reply box and the keyboard. The listener returns false,
	 * so the touch still reaches the view's normal click and scroll handling. Views added later,
	 * such as list rows, are not covered, and any touch listener already set on a view is
	 * replaced.
	 */
	public void setupUI(View view) {
		// Set up touch listener for non-text box views to hide keyboard.
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					rl_huifu_talk.setVisibility(View.GONE);
					hideSoftKeyboard(InfoGroupActivity.this);
					return false;
				}
			});
		}
		// If a layout container,iterate over children and seed recursion.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupUI(innerView);
			}
		}
	}

	/**
	 * Hides the keyboard using the focused view's window token; if nothing has focus, it does
	 * nothing.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
}
