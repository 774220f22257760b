/*
 * Shows one user's profile page, whose user id arrives in the launching intent's extras under
 * "uid", as a pull-to-refresh list with two header rows on top: a profile header with a view
 * pager, and a tab row. The four tabs each fetch their own paged list from the server with Volley
 * requests. Each tab keeps its own page counter, data list and lazily built adapter, and swaps
 * that adapter into the list when selected. A scroll listener pins a second copy of the tab row
 * and fades the title bar. Touches outside the reply input hide the feed reply bar and the soft
 * keyboard.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.Utils;
import com.dratetec.usecase.life.discovery.adapter.HeadViewPagerAdapter;
import com.dratetec.usecase.life.discovery.adapter.PersonActivityAdapter;
import com.dratetec.usecase.life.discovery.adapter.PersonFeedAdapter;
import com.dratetec.usecase.life.discovery.adapter.PersonRecommendAdapter;
import com.dratetec.usecase.life.discovery.adapter.PersonTopicAdapter;
import com.dratetec.usecase.life.discovery.model.bean.ActivityMyListResponse;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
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
 * 个人主页
 */
public class InfoPersonActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Pixel size of one image cell: the screen width minus 99 dp, split three ways; initInfoImages
   * multiplies it to size the picture grid.
   */
  private int wh;
  private PullToRefreshListView mPullToRefreshListView;
  private ListView listView;
  /**
   * Each tab keeps its own 1-based page counter. Pull-up increments the current tab's counter
   * before fetching, and a failed pull-up decrements it again so the next pull asks for the same
   * page.
   */
  private int recommendPage = 1;
  private int activityPage = 1;
  private int threadPage = 1;
  private int feedPage = 1;
  private ImageView iv_icon;
  private TextView iv_concern;
  private ImageView iv_insider;
  private TextView tv_nick;
  private TextView tv_fan;
  private TextView tv_followCount;
  private TextView tv_bio;
  private LinearLayout lin_header;
  private TextView tv_recommend;
  private TextView tv_activity;
  private TextView tv_topic;
  private TextView tv_feed;
  private View header;
  private HeadViewPagerAdapter headViewPagerAdapter;
  private ViewPager headViewPager;
  private Button bt_wenti_huifu;
  private EditText et_wenti_woshuo;
  private MyGridView gv_images;
  private String uid;
  /**
   * Follow state as a string code: "1" or "2" makes the next tap unfollow, and anything else,
   * including the initial null, makes it follow.
   */
  private String followed;
  private TextView tv_recommend1;
  private TextView tv_activity1;
  private TextView tv_topic1;
  private TextView tv_feed1;
  /**
   * Each adapter stays null until the first response for its tab arrives; onClick uses that null
   * to choose between fetching and reattaching the existing adapter.
   */
  private PersonRecommendAdapter recommendAdapter;
  private View header2;
  private PersonActivityAdapter activityAdapter;
  private RelativeLayout rela_gv_images;
  private MyCommunGridViewAdapter nearyInfoImgsAdapter;
  private List<String> results;
  private PersonTopicAdapter topicAdapter;
  private PersonFeedAdapter feedAdapter;
  private View viewPop;
  private RelativeLayout rl_huifu_talk;
  private FrameLayout ll_pinglun_root;
  private View itemHeaderView;
  private RelativeLayout rel_bar;
  private TextView tv_line;
  private LinearLayout lin_joinGroup;
  private RelativeLayout rela_photo;
  private TextView tv_joinGroup;

  /**
   * Tab ids. currentType decides which counter and fetch the pull-up listener uses; it starts at
   * RECOMMEND to match the tab selected in initViews and the fetch in onCreate.
   */
  private static final int ACTIVITY = 1;
  private static final int RECOMMEND = 0;
  private static final int THREAD = 2;
  private static final int FEED = 3;
  private int currentType = RECOMMEND;

  /**
   * These lists are handed to the adapters by reference, so the clear and addAll in the fetch
   * callbacks, followed by notifyDataSetChanged, is how new pages reach the screen. They also
   * survive tab switches, so returning to a tab shows its old rows without a new request.
   */
  private List<ActivityMyListResponse.ActivityMyList> activityDatas = new ArrayList();
  private List<PersonRecommendResponse.DataBean> recommendDatas = new ArrayList();
  private List<TopicMyListResponse.DataBean> topicDatas = new ArrayList();
  private List<FeedListResponse.DataBean> feedDatas = new ArrayList();

  /**
   * Top of the profile header in dp, measured on every scroll: positive while the header is pushed
   * down, negative once it scrolls up under the title bar.
   */
  private int headerViewTopMargin;
  protected static final int MOVETOPOSITION = -1;
  /**
   * Built on the main thread with the activity, so messages run on the UI thread. A MOVETOPOSITION
   * message only shows the reply bar; the arg1 and arg2 set by the sender are not read here.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MOVETOPOSITION:
          rl_huifu_talk.setVisibility(View.VISIBLE);
          break;
      }
    }
  };
  private int myPosition;

  /**
   * Callback handed to the feed adapter. It stores the position in myPosition and posts a message
   * that shows the reply bar. getChildAt counts only visible children, so for a position outside
   * the visible range v is null and top becomes 0.
   */
  private PersonFeedAdapter.ScrollToPosition move = new PersonFeedAdapter.ScrollToPosition() {
    @Override
    public void moveToPosition(int positon) {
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
   * Sizes in dp used by the title bar fade. headerViewHeight is a default until the first scroll
   * replaces it with the measured header height; isStickyTop is true while the pinned tab row is
   * showing.
   */
  private int headerViewHeight = 360;
  private int titleViewHeight = 30;
  private boolean isStickyTop = false;

  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.bein_activity_info_person);
    // Example: a 1080 px screen at density 3 has 99 dp = 297 px, so wh = (1080 - 297) / 3 = 261
    // px.
    wh = (SysUtils.getScreenWidth(this) - SysUtils.Dp2Px(this, 99)) / 3;//一个item的宽高
    Bundle bundle = getIntent().getExtras();
    // Without extras uid stays unset; it is sent as the "uid" parameter of every request.
    if (bundle != null) {
      uid = getIntent().getExtras().getString("uid");
    }

    // Views must be found before setListeners and setSoftAdjustScreen use them, so this order is
    // required.
    initViews();
    setListeners();
    setSoftAdjustScreen();

    // Only the recommend tab loads at start; each other tab loads its first page on its first tap.
    getRecommendDatas();
  }

  @Override public void initViews() {

    super.initViews();
    mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
    listView = mPullToRefreshListView.getRefreshableView();

    // The pager adapter receives uid, so it must run after uid is read in onCreate.
    headViewPagerAdapter = new HeadViewPagerAdapter(getSupportFragmentManager(), this, uid);

    // Two list headers are inflated without a parent: header holds the profile and the view pager,
    // and header2 holds the in-list tab row.
    header = LayoutInflater.from(this).inflate(R.layout.bein_info_thread_header, null);
    headViewPager = (ViewPager) header.findViewById(R.id.view_pager_header);
    headViewPager.setVisibility(View.VISIBLE);
    headViewPager.setAdapter(headViewPagerAdapter);
    header2 = LayoutInflater.from(this).inflate(R.layout.bein_infoperson_sticky, null);

    // lin_header belongs to the activity layout and holds the pinned copy of the tab row. The
    // tv_*1 views come from it and the tv_* views from header2, so each tab exists twice and every
    // selection change sets both copies.
    lin_header = (LinearLayout) findViewById(R.id.lin_header);
    tv_line = (TextView) header.findViewById(R.id.tv_line);
    lin_joinGroup = (LinearLayout) header.findViewById(R.id.lin_joinGroup);
    rela_photo = (RelativeLayout) header.findViewById(R.id.rela_photo);
    tv_joinGroup = (TextView) header.findViewById(R.id.tv_joinGroup);

    tv_recommend = (TextView) header2.findViewById(R.id.tv_recommend);
    tv_activity = (TextView) header2.findViewById(R.id.tv_activity);
    tv_topic = (TextView) header2.findViewById(R.id.tv_topic);
    tv_feed = (TextView) header2.findViewById(R.id.tv_feed);

    tv_recommend1 = (TextView) findViewById(R.id.tv_recommend);
    tv_activity1 = (TextView) findViewById(R.id.tv_activity);
    tv_topic1 = (TextView) findViewById(R.id.tv_topic);
    tv_feed1 = (TextView) findViewById(R.id.tv_feed);

    rl_huifu_talk = (RelativeLayout) findViewById(R.id.rl_huifu_talk);
    et_wenti_woshuo = (EditText) findViewById(R.id.et_wenti_woshuo);
    bt_wenti_huifu = (Button) findViewById(R.id.bt_wenti_huifu);

    // iv_concern comes from the activity layout, not from header, so the follow button stays fixed
    // while the list scrolls.
    iv_icon = (ImageView) header.findViewById(R.id.iv_icon);
    iv_concern = (TextView) findViewById(R.id.iv_concern);
    iv_insider = (ImageView) header.findViewById(R.id.iv_insider);
    tv_nick = (TextView) header.findViewById(R.id.tv_nick);
    tv_fan = (TextView) header.findViewById(R.id.tv_fanCount);
    tv_followCount = (TextView) header.findViewById(R.id.tv_followCount);
    tv_bio = (TextView) header.findViewById(R.id.tv_bio);
    gv_images = (MyGridView) header.findViewById(R.id.gv_images);
    rela_gv_images = (RelativeLayout) header.findViewById(R.id.rela_gv_images);
    ll_pinglun_root = (FrameLayout) findViewById(R.id.ll_pinglun_root);

    // Both recommend tabs start selected so the tab guard in onClick ignores a tap on the already
    // shown tab.
    tv_recommend.setSelected(true);
    tv_recommend1.setSelected(true);
    tv_recommend.setOnClickListener(this);
    tv_activity.setOnClickListener(this);
    tv_topic.setOnClickListener(this);
    tv_feed.setOnClickListener(this);
    tv_recommend1.setOnClickListener(this);
    tv_activity1.setOnClickListener(this);
    tv_topic1.setOnClickListener(this);
    tv_feed1.setOnClickListener(this);
    // The headers are added before any adapter is set. The null adapter leaves only the headers
    // showing until a fetch callback attaches the tab's real adapter.
    listView.addHeaderView(header);
    listView.addHeaderView(header2);

    listView.setAdapter(null);
    rel_bar = (RelativeLayout) findViewById(R.id.info_person_title);
    // The join-group row is visible only when the shown uid equals the logged-in user's uid;
    // INVISIBLE keeps its space in the layout.
    if (!uid.equals(BeinLocalUserDataModel.uid)) {
      lin_joinGroup.setVisibility(View.INVISIBLE);
    } else {
      lin_joinGroup.setVisibility(View.VISIBLE);
    }
  }

  @Override public void setListeners() {

    super.setListeners();
    // Selection 0 is the first row, the profile header, so this jumps to the top of the page.
    findViewById(R.id.iv_top).setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {

        listView.setSelection(0);
      }
    });
    // Viewing one's own page while logged in hides the follow button.
    if (UserUtils.isLogin() && uid.equals(BeinLocalUserDataModel.uid)) {
      iv_concern.setVisibility(View.GONE);
    }
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {

        finish();
      }
    });
    // Pull-down does nothing here; pull-up loads the next page of whichever tab currentType names.
    mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

      @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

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

    mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {

      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {

        // The pinned tab row shows once the list has scrolled past its first two rows, or once
        // header2's top has come within 65 dp of the list top, which is about where the in-list
        // row would slide under the title bar.
        if (firstVisibleItem >= 2 || Utils.px2dip(InfoPersonActivity.this, header2.getTop()) <= 65) {
          lin_header.setVisibility(View.VISIBLE);
          isStickyTop = true;
        } else {
          lin_header.setVisibility(View.GONE);
          isStickyTop = false;
        }

        // The profile header is the view whose position drives the title bar fade; both of its
        // measurements are converted to dp to match the 60 and titleViewHeight values used in the
        // fade.
        if (itemHeaderView == null) {
          itemHeaderView = header;
        }
        if (itemHeaderView != null) {
          headerViewTopMargin = Utils.px2dip(InfoPersonActivity.this, itemHeaderView.getTop());
          headerViewHeight = Utils.px2dip(InfoPersonActivity.this, itemHeaderView.getHeight());
        }

        // Runs on every scroll, so the bar's alpha and color track the header position frame by
        // frame.
        handleTitleBarColorEvaluate();
      }
    });


    iv_concern.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {

        // UserUtils.follow receives the new state ("0" unfollow, "1" follow) and the button to
        // update, and the local code flips to match. A tap while followed is "2" also unfollows
        // and leaves "0".
        if ("1".equals(followed) || "2".equals(followed)) {
          UserUtils.follow(getContext(), uid, iv_concern, "0");
          followed = "0";
        } else {
          UserUtils.follow(getContext(), uid, iv_concern, "1");
          followed = "1";
        }
      }
    });
  }

  /**
   * Fades the title bar in two phases from headerViewTopMargin. While the header is pushed down,
   * the bar's alpha falls with the distance. Once the header scrolls up, the bar stays opaque and
   * its background blends from transparent to the primary color.
   */
  private void handleTitleBarColorEvaluate() {

    // Example: a margin of 30 dp gives alpha 1 - 30/60 = 0.5; at 60 dp or more the fraction drops
    // below zero and is clamped to 0, hiding the bar.
    if (headerViewTopMargin > 0) {
      float fraction = 1 - ((float) headerViewTopMargin) / (60);
      if (fraction < 0) fraction = 0;
      rel_bar.setAlpha(fraction);
    } else {
      // Example with the 360 dp header and 30 dp title: a margin of -165 gives 165 / 330 = 0.5, a
      // half blend. From -330 down the fraction clamps to 1 and the bar turns fully primary, as it
      // also does whenever the pinned tab row is showing.
      float space = Math.abs(headerViewTopMargin) * 1f;
      float fraction = space / (headerViewHeight - titleViewHeight);
      if (fraction < 0) fraction = 0;
      if (fraction > 1f) fraction = 1f;
      rel_bar.setAlpha(1);
      if (fraction >= 1f || isStickyTop) {
        isStickyTop = true;
        rel_bar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
      } else {
        rel_bar.setBackgroundColor(
            Utils.getNewColorByStartEndColor(this, fraction, R.color.transparent, R.color.colorPrimary));
      }
    }
  }

  /**
   * Each tab id matches in both copies of the tab row, so a tap on either copy lands in the same
   * case.
   */
  @Override public void onClick(View view) {

    switch (view.getId()) {
      case R.id.tv_activity:
        // Acts only when neither copy of the tab is already selected. It clears all tabs, selects
        // both copies and switches currentType. A first visit fetches page 1, whose callback
        // builds and attaches the adapter; later visits reattach the cached adapter.
        if (!tv_activity.isSelected() && !tv_activity1.isSelected()) {
          reSettingButton();
          tv_activity.setSelected(true);
          tv_activity1.setSelected(true);
          currentType = ACTIVITY;
          //创建&加载

          if (activityAdapter == null) {

            getActivityDatas();
          } else {
            listView.setAdapter(activityAdapter);
            activityAdapter.notifyDataSetChanged();
          }
        }
        break;
      case R.id.tv_recommend:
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
      case R.id.tv_topic:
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
   * Clears the selection on all eight tab views, both copies of each of the four tabs, before
   * onClick selects the new pair.
   */
  public void reSettingButton() {

    tv_feed.setSelected(false);
    tv_feed1.setSelected(false);
    tv_activity.setSelected(false);
    tv_activity1.setSelected(false);
    tv_topic.setSelected(false);
    tv_topic1.setSelected(false);
    tv_recommend.setSelected(false);
    tv_recommend1.setSelected(false);
  }

  /**
   * Fetches one page of recommend items for uid, using recommendPage. The success callback ends
   * any refresh spinner, then appends or replaces rows; the error callback only ends the spinner
   * and rolls the page back on pull-up.
   */
  public void getRecommendDatas() {

    final JsonRequest request =
        new JsonRequest("http://www.social.example/rest/app/user/myRecommend",
            PersonRecommendResponse.class,
            new Response.Listener<PersonRecommendResponse>() {
              @Override public void onResponse(final PersonRecommendResponse response) {

                // Logs the data list at error level under the tag "==".
                Log.e("==", response.getData() + "");

                // Ends the pull spinner first, so it also stops on an empty or failed page.
                if (mPullToRefreshListView.isRefreshing()) {
                  mPullToRefreshListView.onRefreshComplete();
                }

                // A failed result or an empty page still builds the adapter on the first visit so
                // the tab shows an empty list. The "load completed" toast appears only when this
                // was a pull-up.
                if (!response.isResult() || response.getData().size() == 0) {
                  if (null == recommendAdapter) {
                    recommendAdapter =
                        new PersonRecommendAdapter(ACTIVITY, InfoPersonActivity.this, recommendDatas);
                    mPullToRefreshListView.setAdapter(recommendAdapter);
                  }
                  if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    ToastUtils.show(getContext(), R.string.load_completed);
                  }
                } else {
                  // When the current mode is pull-from-start, the old rows are cleared so the page
                  // replaces them; otherwise the page is appended below the existing rows.
                  if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    recommendDatas.clear();
                  }
                  recommendDatas.addAll(response.getData());
                  if (null == recommendAdapter) {
                    recommendAdapter =
                        new PersonRecommendAdapter(ACTIVITY, InfoPersonActivity.this, recommendDatas);

                    mPullToRefreshListView.setAdapter(recommendAdapter);
                  } else {
                    recommendAdapter.notifyDataSetChanged();
                  }
                }
              }
            },
            new Response.ErrorListener() {
              @Override public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                  mPullToRefreshListView.onRefreshComplete();
                }

                // Example: pull-up raised recommendPage from 2 to 3 and the request failed, so it
                // drops back to 3 - 1 = 2 and the next pull asks for page 3 again. The > 0 check
                // keeps the counter from going below 0.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END
                    && recommendPage > 0) {
                  recommendPage--;
                }
              }
            }) {

          // Every request reports itself equal to any other in this ordering, so none is ranked
          // ahead of the rest.
          @Override public int compareTo(Object another) {
            return 0;
          }

          // A missing user name or access token is sent as an empty string, so the keys are always
          // present. Each page asks for 10 items.
          @Override protected Map<String, String> getParams() throws AuthFailureError {
            HashMap<String, String> map = new HashMap<String, String>();
            if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
              map.put("username", BeinLocalUserDataModel.userName);
            } else {
              map.put("username", "");
            }

            if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
              map.put("accesstoken", BeinLocalUserDataModel.accessToken);
            } else {
              map.put("accesstoken", "");
            }
            map.put("page", String.valueOf(recommendPage));
            map.put("count", "10");
            map.put("uid", uid);
            return map;
          }
        };
    // A 5000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
    request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    addRequest(request);
  }

  /**
   * Fetches one page of the activities tab with activityPage and appends or replaces rows the same
   * way as getRecommendDatas. It also sends type "1".
   */
  public void getActivityDatas() {

    final JsonRequest request = new JsonRequest("http://www.social.example/token/app/activity/ActivityMyList",
        ActivityMyListResponse.class, new Response.Listener<ActivityMyListResponse>() {
      @Override public void onResponse(final ActivityMyListResponse response) {
        Log.e("==", response.getResults() + "");
        if (mPullToRefreshListView.isRefreshing()) {
          mPullToRefreshListView.onRefreshComplete();
        }
        // This response exposes its rows through getResults, and a null list is treated like an
        // empty page instead of being read.
        if (response.getResults() == null || response.getResults().size() == 0) {
          if (null == activityAdapter) {
            activityAdapter = new PersonActivityAdapter(ACTIVITY, InfoPersonActivity.this, activityDatas);
            mPullToRefreshListView.setAdapter(activityAdapter);
          }
          if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            ToastUtils.show(getContext(), R.string.load_completed);
          }
        } else {
          if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            activityDatas.clear();
          }
          activityDatas.addAll(response.getResults());
          if (null == activityAdapter) {
            activityAdapter = new PersonActivityAdapter(ACTIVITY, InfoPersonActivity.this, activityDatas);
            mPullToRefreshListView.setAdapter(activityAdapter);
          } else {
            activityAdapter.notifyDataSetChanged();
          }
        }
      }
    }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {

        if (mPullToRefreshListView.isRefreshing()) {
          mPullToRefreshListView.onRefreshComplete();
        }

        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END
            && activityPage > 0) {
          activityPage--;
        }
      }
    }) {

      @Override public int compareTo(Object another) {
        return 0;
      }

      @Override protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(activityPage));
        map.put("count", "10");
        map.put("uid", uid);
        map.put("type", "1");
        // This endpoint takes the user name under the key "userName", while the other three
        // requests use "username".
        if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
          map.put("userName", BeinLocalUserDataModel.userName);
        } else {
          map.put("userName", "");
        }

        if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
          map.put("accesstoken", BeinLocalUserDataModel.accessToken);
        } else {
          map.put("accesstoken", "");
        }
        return map;
      }
    };
    request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    addRequest(request);
  }

  /**
   * Fetches one page of the topics tab with threadPage. The success test is written in the
   * positive form, but it keeps the same rules: rows only when the result flag is set and the page
   * is non-empty.
   */
  public void getThreadDatas() {

    final JsonRequest request = new JsonRequest("http://www.social.example/rest/app/user/myThread",
        TopicMyListResponse.class, new Response.Listener<TopicMyListResponse>() {
      @Override public void onResponse(final TopicMyListResponse response) {
        Log.e("==", response.getData() + "");
        if (mPullToRefreshListView.isRefreshing()) {
          mPullToRefreshListView.onRefreshComplete();
        }
        if (response.isResult() && response.getData().size() != 0) {
          if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            // Pull-from-start replaces the topic rows; other modes append the page.
            topicDatas.clear();
          }
          topicDatas.addAll(response.getData());

          if (null == topicAdapter) {
            topicAdapter = new PersonTopicAdapter(ACTIVITY, InfoPersonActivity.this, topicDatas);

            mPullToRefreshListView.setAdapter(topicAdapter);
          } else {
            topicAdapter.notifyDataSetChanged();
          }
        } else {
          // On an empty or failed page the adapter is still built on the first visit, and pull-up
          // shows the "load completed" toast.
          if (null == topicAdapter) {
            topicAdapter = new PersonTopicAdapter(ACTIVITY, InfoPersonActivity.this, topicDatas);
            mPullToRefreshListView.setAdapter(topicAdapter);
          }
          if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            ToastUtils.show(getContext(), R.string.load_completed);
          }
        }
      }
    }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {

        if (mPullToRefreshListView.isRefreshing()) {
          mPullToRefreshListView.onRefreshComplete();
        }

        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END
            && threadPage > 0) {
          threadPage--;
        }
      }
    }) {

      @Override public int compareTo(Object another) {
        return 0;
      }

      @Override protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
          map.put("username", BeinLocalUserDataModel.userName);
        } else {
          map.put("username", "");
        }

        if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
          map.put("accesstoken", BeinLocalUserDataModel.accessToken);
        } else {
          map.put("accesstoken", "");
        }
        map.put("page", String.valueOf(threadPage));
        map.put("count", "10");
        map.put("uid", uid);
        return map;
      }
    };
    request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    addRequest(request);
  }

  /**
   * Fetches one page of the feed tab with feedPage. Only this tab's adapter receives the reply
   * bar, its input, its button and the move callback, which let a feed row open the reply bar.
   */
  public void getFeedDatas() {

    final JsonRequest request = new JsonRequest("http://www.social.example/token/app/feed/myFeed",
        FeedListResponse.class, new Response.Listener<FeedListResponse>() {
      @Override public void onResponse(final FeedListResponse response) {
        Log.e("==", response.getData() + "");
        if (mPullToRefreshListView.isRefreshing()) {
          mPullToRefreshListView.onRefreshComplete();
        }
        if (response.isResult() && response.getData().size() != 0) {
          if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            feedDatas.clear();
          }
          feedDatas.addAll(response.getData());

          // myPosition is passed by value at construction, so the adapter gets whatever position
          // was stored before this first page arrived.
          if (null == feedAdapter) {
            feedAdapter = new PersonFeedAdapter(InfoPersonActivity.this, feedDatas, InfoPersonActivity.this,
                rl_huifu_talk, et_wenti_woshuo, move, bt_wenti_huifu, myPosition);

            mPullToRefreshListView.setAdapter(feedAdapter);
          } else {
            feedAdapter.notifyDataSetChanged();
          }
        } else {
          // If the first feed response is empty, the adapter is built with the three-argument
          // constructor, without the reply views and move callback, and the non-null check keeps
          // that instance for later pages too.
          if (null == feedAdapter) {
            feedAdapter = new PersonFeedAdapter(InfoPersonActivity.this, feedDatas, InfoPersonActivity.this);
            mPullToRefreshListView.setAdapter(feedAdapter);
          }
          if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            ToastUtils.show(getContext(), R.string.load_completed);
          }
        }
      }
    }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {

        if (mPullToRefreshListView.isRefreshing()) {
          mPullToRefreshListView.onRefreshComplete();
        }

        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END
            && feedPage > 0) {
          feedPage--;
        }
      }
    }) {

      @Override public int compareTo(Object another) {
        return 0;
      }

      @Override protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> map = new HashMap<String, String>();

        if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
          map.put("username", BeinLocalUserDataModel.userName);
        } else {
          map.put("username", "");
        }

        if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
          map.put("accesstoken", BeinLocalUserDataModel.accessToken);
        } else {
          map.put("accesstoken", "");
        }
        map.put("page", String.valueOf(feedPage));
        map.put("count", "10");
        map.put("uid", uid);
        return map;
      }
    };
    request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    addRequest(request);
  }

  /**
   * Sizes and fills a centered picture grid from a list of image paths and opens the pager on a
   * tap. An empty list leaves the grid untouched.
   */
  public void initInfoImages(MyGridView gv_images, List<String> imgspath) {
    if (imgspath.size() > 0) {
      final ArrayList<String> list = new ArrayList<String>();
      for (int i = 0; i < imgspath.size(); i++) {
        list.add(imgspath.get(i));
      }
      int wp = 0;
      // Example with wh = 261 px at density 3 (2 dp = 6 px): one image is 522 px in one column,
      // two or four are 528 px in two columns, and three or five to nine are 783 + 12 = 795 px in
      // three columns. Other counts match no case and keep wp at 0.
      switch (list.size()) {
        case 1:
          wp = 2 * wh;
          gv_images.setNumColumns(1);
          break;
        case 2:
        case 4:
          wp = 2 * wh + SysUtils.Dp2Px(this, 2);
          gv_images.setNumColumns(2);
          break;
        case 3:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
          wp = 3 * wh + 2 * SysUtils.Dp2Px(this, 2);
          gv_images.setNumColumns(3);
          break;
      }
      // The grid is as wide as its cells, with its height wrapping the content, and is centered in
      // its RelativeLayout parent.
      RelativeLayout.LayoutParams lp =
          new RelativeLayout.LayoutParams(wp, RelativeLayout.LayoutParams.WRAP_CONTENT);
      //居中显示
      lp.addRule(RelativeLayout.CENTER_IN_PARENT);
      gv_images.setLayoutParams(lp);
      nearyInfoImgsAdapter = new MyCommunGridViewAdapter(this, this, list);
      gv_images.setAdapter(nearyInfoImgsAdapter);
      // The clicked position and the copied list go to the pager, so it opens on the tapped image.
      gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
          startImagePagerActivity(arg2, list);
        }
      });
    }
  }

  /**
   * Opens the image pager on the given position, with the paths under "datas" and the index under
   * "pos".
   */
  protected void startImagePagerActivity(int position, List<String> list) {
    Intent intent = new Intent(this, SimpleImageActivity.class);
    Bundle bundle = new Bundle();
    // Bundle.putStringArrayList needs an ArrayList, so the paths are copied into one.
    ArrayList<String> datasPass = new ArrayList<String>();
    for (int i = 0; i < list.size(); i++) {
      datasPass.add(list.get(i));
    }
    bundle.putStringArrayList("datas", datasPass);
    bundle.putInt("pos", position);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * 处理软键盘的问题
   */
  private void setSoftAdjustScreen() {
    // Installs the dismiss-on-touch behavior on the whole comment root; it must run after
    // initViews has found ll_pinglun_root.
    setupUI(ll_pinglun_root);
  }

  /**
   * Walks the view tree depth first from the given view. Every view except an EditText gets a
   * listener that hides the reply bar and the keyboard, so a tap anywhere but the input closes
   * them.
   */
  public void setupUI(View view) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (!(view instanceof EditText)) {
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          rl_huifu_talk.setVisibility(View.GONE);
          hideSoftKeyboard(InfoPersonActivity.this);
          // Returning false leaves the touch unconsumed, so the view's own click and scroll
          // handling still runs.
          return false;
        }
      });
    }

    // If a layout container, iterate over children and seed recursion.
    if (view instanceof ViewGroup) {
      // Recursion reaches every descendant, so views added to the tree after this call get no
      // listener.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View innerView = ((ViewGroup) view).getChildAt(i);
        setupUI(innerView);
      }
    }
  }

  /**
   * 点击输入框以外，隐藏软键盘
   */
  public static void hideSoftKeyboard(Activity activity) {
    // Hides the soft keyboard of the activity's focused view; the 0 flag passes no extra hide
    // options.
    InputMethodManager inputMethodManager =
        (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
    View focus = activity.getCurrentFocus();
    // Hiding needs a window token, which comes only from a focused view, so with nothing focused
    // it returns without doing anything.
    if (focus == null) {
      return;
    }
    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
  }
}
