/*
 * Shows the profile page for the user whose id arrives as the "uid" intent extra. It uses a
 * pull-to-refresh list whose header holds the profile fields, a strip of up to three group icons
 * and four tabs. onCreate builds the views and wires the listeners, then sends the profile
 * request, the group request and page 0 of all four tab lists at once through addRequest. Each tab
 * has its own page counter, data list and adapter, and each adapter is built from that tab's first
 * response. currentType links three things: the selected tab, which counter a pull-up advances,
 * and which freshly built adapter may be attached to the list.
 */
package com.dratetec.bein.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.MyActivityAdapter;
import com.dratetec.bein.adapter.MyFeedAdapter;
import com.dratetec.bein.adapter.MyRecommendAdapter;
import com.dratetec.bein.adapter.MyTopicAdapter;
import com.dratetec.bein.bean.ActivityMyListResponse;
import com.dratetec.bein.bean.FeedListResponse;
import com.dratetec.bein.bean.Group;
import com.dratetec.bein.bean.RecommendMyListResponse;
import com.dratetec.bein.bean.TopGroupResponse;
import com.dratetec.bein.bean.TopicMyListResponse;
import com.dratetec.bein.bean.UserProfileResponse;
import com.dratetec.bein.city.GroupListActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.MyCommunGridViewAdapter;
import com.dratetec.bein.utils.MyGridView;
import com.dratetec.bein.utils.SysUtils;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the four tab TextViews only; the back button, the follow button
 * and the grid items get their own anonymous listeners.
 */
public class InfoPersonActivity extends BaseActivity implements
		View.OnClickListener {

	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	private View header;
	private TextView tv_recommend;
	private TextView tv_activity;
	private TextView tv_topic;
	private TextView tv_feed;
	private ImageView iv_icon;
	private ImageView iv_focus;
	private ImageView iv_insider;
	private TextView tv_nick;
	private TextView tv_fan;
	private TextView tv_followCount;
	private TextView tv_bio;
	/**
	 * Cell width in pixels used by initInfoImages to size the group grid; it is set to 120 in
	 * onCreate before any request is sent.
	 */
	private int wh;
	private MyGridView gv_images;
	private RelativeLayout rela_gv_images;
	private MyCommunGridViewAdapter nearByInfoImgsAdapter;
	/**
	 * Groups from the latest group response; startImagePagerActivity indexes it by the tapped grid
	 * position, which lines up because the grid shows this list's first entries in order.
	 */
	private ArrayList<Group> results;

	private MyRecommendAdapter recommendAdapter;
	private MyActivityAdapter activityAdapter;
	private MyTopicAdapter topicAdapter;
	private MyFeedAdapter feedAdapter;

	/**
	 * Zero-based page numbers sent as "page". A pull-up raises the current tab's counter before
	 * its request, and a failed pull-up lowers it again, never below 0.
	 */
	private int recommendPage = 0;
	private int activityPage = 0;
	private int threadPage = 0;
	private int feedPage = 0;
	/**
	 * Values of currentType, one per tab.
	 */
	private static final int RECOMMEND = 0;
	private static final int ACTIVITY = 1;
	private static final int THREAD = 2;
	private static final int FEED = 3;
	/**
	 * Starts at RECOMMEND, matching the recommend tab that initViews marks selected.
	 */
	private int currentType = 0;

	private String uid;
	private ImageLoaderUtils ilu;

	/**
	 * Each list is passed to its adapter when the adapter is built and is later changed in place
	 * (clear, addAll) followed by notifyDataSetChanged, so it is never reassigned.
	 */
	private List<ActivityMyListResponse.ActivityMyList> activityDatas = new ArrayList<ActivityMyListResponse.ActivityMyList>();
	private List<RecommendMyListResponse.RecommendMyList> recommendDatas = new ArrayList<RecommendMyListResponse.RecommendMyList>();
	private List<TopicMyListResponse.TopicMyList> topicDatas = new ArrayList<TopicMyListResponse.TopicMyList>();
	private List<FeedListResponse.FeedList> feedDatas = new ArrayList<FeedListResponse.FeedList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_person);
		wh = 120;
		// uid is read from the "uid" extra and sent with the profile request and every tab
		// request.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			uid = getIntent().getExtras().getString("uid");
		}
		// initViews must run first: setListeners and every response handler use the views it looks
		// up.
		initViews();
		setListeners();
		getDatas();
		getFamousCateTopDatas();

		// All four tabs load page 0 up front, so switching tabs can show data without a new
		// request; each response attaches its adapter only if its tab is the selected one.
		getRecommendDatas();
		getActivityDatas();
		getThreadDatas();
		getFeedDatas();

	}

	@Override
	public void initViews() {
		super.initViews();
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();
		// Inflated without a parent and added as a list header, so the profile and the tab row
		// scroll with whichever tab's rows are shown.
		header = LayoutInflater.from(this).inflate(R.layout.info_thread_header,
				null);
		tv_recommend = (TextView) header.findViewById(R.id.tv_recommend);
		tv_activity = (TextView) header.findViewById(R.id.tv_activity);
		tv_topic = (TextView) header.findViewById(R.id.tv_topic);
		tv_feed = (TextView) header.findViewById(R.id.tv_feed);
		iv_icon = (ImageView) header.findViewById(R.id.iv_icon);
		iv_focus = (ImageView) header.findViewById(R.id.iv_focus);
		iv_insider = (ImageView) header.findViewById(R.id.iv_insider);
		tv_nick = (TextView) header.findViewById(R.id.tv_nick);
		tv_fan = (TextView) header.findViewById(R.id.tv_fanCount);
		tv_followCount = (TextView) header.findViewById(R.id.tv_followCount);
		tv_bio = (TextView) header.findViewById(R.id.tv_bio);
		gv_images = (MyGridView) header.findViewById(R.id.gv_images);
		rela_gv_images = (RelativeLayout) header
				.findViewById(R.id.rela_gv_images);

		// The recommend tab starts selected, matching currentType's initial value.
		tv_recommend.setSelected(true);
		tv_recommend.setOnClickListener(this);
		tv_activity.setOnClickListener(this);
		tv_topic.setOnClickListener(this);
		tv_feed.setOnClickListener(this);
		// The header is added before any adapter is set. Until the first response for the selected
		// tab arrives, the list has a null adapter and shows just the header.
		listView.addHeaderView(header);
		listView.setAdapter(null);
		ilu = new ImageLoaderUtils(this);

	}

	@Override
	public void setListeners() {
		super.setListeners();
		// Hides the follow button when a logged-in user is viewing their own profile, that is,
		// when uid equals the app-wide BeinApplication.uid.
		if (UserUtils.isLogin() && uid.equals(BeinApplication.uid)) {
			iv_focus.setVisibility(View.GONE);
		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// Pull-down has no handler, so pulling from the top does not reload anything.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				switch (currentType) {
					case RECOMMEND:
						recommendPage++;
						getRecommendDatas();
						break;
					case ACTIVITY:
						activityPage++;
						getActivityDatas();
						break;
					case THREAD:
						threadPage++;
						getThreadDatas();
						break;
					case FEED:
						feedPage++;
						getFeedDatas();
						break;
				}
			}
		});

		iv_focus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// UserUtils.follow receives the profile's uid and the button itself.
				UserUtils.follow(InfoPersonActivity.this,uid,iv_focus);
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_feed:
				if (!tv_feed.isSelected()) {
					tv_feed.setSelected(true);
					tv_activity.setSelected(false);
					tv_topic.setSelected(false);
					tv_recommend.setSelected(false);
					currentType = InfoPersonActivity.FEED;
					listView.setAdapter(feedAdapter);
					if (feedAdapter != null) feedAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.tv_recommend:
				if (!tv_recommend.isSelected()) {
					tv_recommend.setSelected(true);
					tv_activity.setSelected(false);
					tv_topic.setSelected(false);
					tv_feed.setSelected(false);
					currentType = InfoPersonActivity.RECOMMEND;
					listView.setAdapter(recommendAdapter);
					if (recommendAdapter != null) recommendAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.tv_activity:
				if (!tv_activity.isSelected()) {
					tv_activity.setSelected(true);
					tv_recommend.setSelected(false);
					tv_topic.setSelected(false);
					tv_feed.setSelected(false);
					currentType = InfoPersonActivity.ACTIVITY;
					listView.setAdapter(activityAdapter);
					if (activityAdapter != null) activityAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.tv_topic:
				if (!tv_topic.isSelected()) {
					tv_topic.setSelected(true);
					tv_activity.setSelected(false);
					tv_recommend.setSelected(false);
					tv_feed.setSelected(false);
					currentType = InfoPersonActivity.THREAD;
					listView.setAdapter(topicAdapter);
					if (topicAdapter != null) topicAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void getDatas() {
		JsonRequest request = new JsonRequest(
				"http://api.example:8080/UserProfile", UserProfileResponse.class,
				new Response.Listener<UserProfileResponse>() {
					@Override
					public void onResponse(UserProfileResponse response) {
						tv_nick.setText(response.getNick());
						tv_fan.setText(String.format("粉丝\n%s", response.getFanCount()));
						tv_followCount.setText(String.format("关注\n%s", response.getFollowCount()));
						// the bio arrives Base64-encoded UTF-8 text
						String content = response.getBio();
						byte[] data = Base64.decode(content, Base64.DEFAULT);
						String text = null;
						// UTF-8 is a charset every Java platform must support, so the catch is not
						// expected to run; if it did, text would stay null.
						try {
							text = new String(data, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// The eight spaces indent the first line of the bio.
						tv_bio.setText(String.format("        %s", text));
						ilu.displayImage(response.getIconUrl(), iv_icon);
					}
				}) {
			@Override
			public int compareTo(Object arg0) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("uid", uid);
				return params;
			}
		};
		addRequest(request);
	}

	public void getRecommendDatas() {
		JsonRequest request = new JsonRequest(
				"http://api.example:8080/RecommendMyList",
				RecommendMyListResponse.class,
				new Response.Listener<RecommendMyListResponse>() {

					@Override
					public void onResponse(RecommendMyListResponse response) {
						Log.e("==", response.getResults() + "");
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response.getResults() != null
								&& response.getResults().size() != 0) {
							// In pull-from-start mode the new page replaces the old rows; in any
							// other mode it is appended after the rows already loaded.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
								recommendDatas.clear();
							}
							recommendDatas.addAll(response.getResults());
							// The adapter is built on the first response and attached only if the
							// recommend tab is selected; otherwise onClick attaches it when the
							// tab is chosen.
							if (recommendAdapter == null) {
								recommendAdapter = new MyRecommendAdapter(InfoPersonActivity.this, recommendDatas);
								if (currentType == RECOMMEND) listView.setAdapter(recommendAdapter);
							} else {
								recommendAdapter.notifyDataSetChanged();
							}
						} else {
							// An empty or null result still creates the adapter, so the tab shows
							// an empty list rather than a stale one. After a pull-up it also shows
							// the "load completed" toast.
							if (recommendAdapter == null) {
								recommendAdapter = new MyRecommendAdapter(InfoPersonActivity.this, recommendDatas);
								if (currentType == RECOMMEND) listView.setAdapter(recommendAdapter);
							}

							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),R.string.load_completed);
							}

						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}
				if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					if (recommendPage > 0) {
						recommendPage--;
					}
				}
			}
		}
		) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// getParams reads recommendPage when Volley builds the request body, not when the
				// request object is created.
				Map<String, String> params = new HashMap<String, String>();

				// When the user name or access token is empty, the key is still sent, with an
				// empty string value.
				if (!TextUtils.isEmpty(BeinApplication.userName)){
					params.put("userName", BeinApplication.userName);
				} else {
					params.put("userName", "");
				}

				if (!TextUtils.isEmpty(BeinApplication.accessToken)){
					params.put("accesstoken", BeinApplication.accessToken);
				} else {
					params.put("accesstoken", "");
				}

				params.put("page", String.valueOf(recommendPage));
				// Ten items per page, the same page size as the other three tab lists.
				params.put("count", "10");
				params.put("uid", uid);

				return params;
			}
		};
		addRequest(request);
	}

	public void getActivityDatas() {
		// Follows the same response, paging and error flow as getRecommendDatas, using
		// activityDatas, activityAdapter and activityPage.
		JsonRequest request = new JsonRequest(
				"http://api.example:8080/ActivityMyList",
				ActivityMyListResponse.class,
				new Response.Listener<ActivityMyListResponse>() {

					@Override
					public void onResponse(ActivityMyListResponse response) {
						Log.e("==", response.getResults() + "");
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response.getResults() != null
								&& response.getResults().size() != 0) {
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
								activityDatas.clear();
							}
							activityDatas.addAll(response.getResults());
							if (activityAdapter == null) {
								activityAdapter = new MyActivityAdapter(InfoPersonActivity.this, activityDatas);
								if (currentType == ACTIVITY) listView.setAdapter(activityAdapter);
							} else {
								activityAdapter.notifyDataSetChanged();
							}
						} else {
							if (activityAdapter == null) {
								activityAdapter = new MyActivityAdapter(InfoPersonActivity.this, activityDatas);
								if (currentType == ACTIVITY) listView.setAdapter(activityAdapter);
							}

							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),R.string.load_completed);
							}

						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}
				if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					if (activityPage > 0) {
						activityPage--;
					}
				}
			}
		}
		) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", String.valueOf(activityPage));
				params.put("count", "10");
				params.put("uid", uid);
				// Alone among the four list requests, this one adds a "type" of "1" to the page,
				// count, uid and credentials.
				params.put("type", "1");

				if (!TextUtils.isEmpty(BeinApplication.userName)){
					params.put("userName", BeinApplication.userName);
				} else {
					params.put("userName", "");
				}

				if (!TextUtils.isEmpty(BeinApplication.accessToken)){
					params.put("accesstoken", BeinApplication.accessToken);
				} else {
					params.put("accesstoken", "");
				}
				return params;
			}
		};
		addRequest(request);
	}

	public void getThreadDatas() {
		// Same flow again for the thread tab, using the topic adapter; it sends no user name or
		// access token, only page, count and uid.
		JsonRequest request = new JsonRequest(
				"http://api.example:8080/ThreadMyList", TopicMyListResponse.class,
				new Response.Listener<TopicMyListResponse>() {

					@Override
					public void onResponse(TopicMyListResponse response) {
						Log.e("==", response.getResults()+"");
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response.getResults() != null
								&& response.getResults().size() != 0) {
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
								topicDatas.clear();
							}
							topicDatas.addAll(response.getResults());
							if (topicAdapter == null) {
								topicAdapter = new MyTopicAdapter(InfoPersonActivity.this, topicDatas);
								if (currentType == THREAD) listView.setAdapter(topicAdapter);
							} else {
								topicAdapter.notifyDataSetChanged();
							}
						} else {
							if (topicAdapter == null) {
								topicAdapter = new MyTopicAdapter(InfoPersonActivity.this, topicDatas);
								if (currentType == THREAD) listView.setAdapter(topicAdapter);
							}

							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),R.string.load_completed);
							}

						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}
				if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					if (threadPage > 0) {
						threadPage--;
					}
				}
			}
		}
		) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", String.valueOf(threadPage));
				params.put("count", "10");
				params.put("uid", uid);

				return params;
			}
		};
		addRequest(request);
	}

	public void getFeedDatas() {
		// Same flow for the feed tab.
		JsonRequest request = new JsonRequest("http://api.example:8080/FeedList",
				FeedListResponse.class, new Response.Listener<FeedListResponse>() {

					@Override
					public void onResponse(FeedListResponse response) {
						Log.e("==", response.getResults()+"");
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response.getResults() != null
								&& response.getResults().size() != 0) {
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
								feedDatas.clear();
							}
							feedDatas.addAll(response.getResults());
							if (feedAdapter == null) {
								// The activity is passed twice, once as the context and once as
								// the third argument that MyFeedAdapter takes.
								feedAdapter = new MyFeedAdapter(InfoPersonActivity.this, feedDatas, InfoPersonActivity.this);
								if (currentType == FEED) listView.setAdapter(feedAdapter);
							} else {
								feedAdapter.notifyDataSetChanged();
							}
						} else {
							if (feedAdapter == null) {
								feedAdapter = new MyFeedAdapter(InfoPersonActivity.this, feedDatas, InfoPersonActivity.this);
								if (currentType == FEED) listView.setAdapter(feedAdapter);
							}

							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),R.string.load_completed);
							}

						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}
				if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
					if (feedPage > 0) {
						feedPage--;
					}
				}
			}
		}
		) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", String.valueOf(feedPage));
				params.put("count", "10");
				params.put("uid", uid);

				return params;
			}
		};
		addRequest(request);
	}

	public void getFamousCateTopDatas() {
		// Always asks for page 0 with count 10 and the fixed fid "5"; there is no paging and no
		// error listener.
		JsonRequest request = new JsonRequest("http://api.example:8080/GroupTopList",
				TopGroupResponse.class, new Response.Listener<TopGroupResponse>() {
					@Override
					public void onResponse(TopGroupResponse response) {
						LogUtils.v("DiscoveryFragment",
								"TopFamousResponse size = "
										+ response.getResults().size());
						// results is replaced on each response. The icon strip is shown only when
						// at least one group came back and is hidden when none did.
						results = response.getResults();
						if (results.size() > 0) {
							rela_gv_images.setVisibility(View.VISIBLE);
							initInfoImages(gv_images, results);
						} else {
							rela_gv_images.setVisibility(View.GONE);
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
				params.put("page", "0");
				params.put("count", "10");
				params.put("fid", "5");
				return params;
			}
		};
		addRequest(request);
	}

	/**
	 * Turns the groups into an icon grid sized to fit the icons exactly.
	 */
	public void initInfoImages(MyGridView gv_images,
							   ArrayList<Group> imgspath) {
		if (imgspath.size() > 0) {
			final ArrayList<String> list = new ArrayList<String>();
			// at most the first three groups are shown
			for (int i = 0; i < 3 && i < imgspath.size(); i++) {
				list.add(imgspath.get(i).getIconUrl());
			}
			// The width is cells times wh plus one gap of Dp2Px(2.0F) between neighbouring cells.
			// For example, three icons with Dp2Px returning 4 give 120 * 3 + 4 * 2 = 368 px, with
			// three columns.
			int w = 0;
			switch (list.size()) {
				case 1:
					w = wh;
					gv_images.setNumColumns(1);
					break;
				case 2:
				case 4:
					w = wh * 2 + SysUtils.Dp2Px(this, 2.0F);
					gv_images.setNumColumns(2);
					break;
				case 3:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					w = wh * 3 + SysUtils.Dp2Px(this, 2.0F) * 2;
					gv_images.setNumColumns(3);
					break;
				default:
					break;
			}
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			gv_images.setLayoutParams(lp);
			// A fresh adapter is built on each call, so a repeated group response replaces the
			// icons rather than adding to them.
			nearByInfoImgsAdapter = new MyCommunGridViewAdapter(
					this, this, list);
			gv_images.setAdapter(nearByInfoImgsAdapter);
			gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
					// The tapped position is passed on together with the icon URL list.
					startImagePagerActivity(arg2, list);
				}
			});
		}
	}

	protected void startImagePagerActivity(int position, List<String> list) {
		// Positions 0 and 1 open InfoGroupActivity with that group's fid from results. Position 2
		// does not open the third group: it opens GroupListActivity with the same fixed fid "5"
		// that the group request uses. Any other position does nothing.
		if (position == 0 || position == 1) {
			Intent intent = new Intent(this, InfoGroupActivity.class);
			intent.putExtra("fid", results.get(position).getFid());
			startActivity(intent);
		}
		if (position == 2) {
			Intent intent = new Intent(this, GroupListActivity.class);
			intent.putExtra("fid", "5");
			startActivity(intent);
		}
	}
}
