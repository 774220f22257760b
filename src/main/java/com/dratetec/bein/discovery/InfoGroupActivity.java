/*
 * Shows a group's profile page: a header with the group's name, fan and follow counts, decoded
 * intro and icon, above a list that switches between four tabs (recommendations, activities,
 * threads, feed). onCreate reads the group id, builds the views, then queues one profile request
 * and the first page of each of the four lists. Each tab has its own page counter, data list and
 * lazily created adapter. currentType decides which adapter the shared ListView shows and which
 * counter a pull-up advances. Responses append or replace data and attach an adapter only if its
 * tab is selected, while failures roll back the page counter.
 */
package com.dratetec.bein.discovery;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.dratetec.bein.bean.GroupProfileResponse;
import com.dratetec.bein.bean.RecommendMyListResponse;
import com.dratetec.bein.bean.TopicMyListResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoGroupActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView mPullToRefreshListView;
    private View header;
    private ListView listView;

    /**
     * Tab identifiers, stored in currentType and used as the switch cases in the pull-up listener;
     * each pairs with one page counter, data list and adapter below.
     */
    private static final int RECOMMEND = 0;
    private static final int ACTIVITY = 1;
    private static final int THREAD = 2;
    private static final int FEED = 3;

    private TextView tv_recommend, tv_activity, tv_topic, tv_feed;
    private ImageView iv_icon, iv_focus, iv_insider;
    private TextView tv_nick, tv_fan, tv_followCount, tv_bio, tv_commun;
    private ImageView iv_cover;

    /**
     * Zero-based page indices, one per tab. A pull-up increments the current tab's counter before
     * requesting, and a failed pull-up decrements it again, so the next pull retries the same
     * page.
     */
    private int recommendPage = 0;
    private int activityPage = 0;
    private int threadPage = 0;
    private int feedPage = 0;

    /**
     * Starts as RECOMMEND to match the tab that initViews marks selected; response handlers
     * compare against it before attaching an adapter, so a late response never replaces the
     * visible tab.
     */
    private int currentType = RECOMMEND;

    /**
     * Backing lists handed to the adapters on creation; responses add to them and then call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private List<ActivityMyListResponse.ActivityMyList> activityDatas = new ArrayList<ActivityMyListResponse.ActivityMyList>();
    private List<RecommendMyListResponse.RecommendMyList> recommendDatas = new ArrayList<RecommendMyListResponse.RecommendMyList>();
    private List<TopicMyListResponse.TopicMyList> topicDatas = new ArrayList<TopicMyListResponse.TopicMyList>();
    private List<FeedListResponse.FeedList> feedDatas = new ArrayList<FeedListResponse.FeedList>();

    /**
     * Each stays null until the first response for its tab arrives, so onClick may set a null
     * adapter and guards notifyDataSetChanged with a null check.
     */
    private MyRecommendAdapter recommendAdapter;
    private MyTopicAdapter topicAdapter;
    private MyActivityAdapter activityAdapter;
    private MyFeedAdapter feedAdapter;

    private ImageLoaderUtils ilu;

    /**
     * Group id from the launching intent, sent as a request parameter by every loader in this
     * class.
     */
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_group);
        // The launching intent must carry an extras bundle; a missing "fid" key leaves fid null,
        // and that null is what the requests send.
        fid = getIntent().getExtras().getString("fid");
        initViews();
        setListeners();
        // The profile request comes first, then page 0 of each tab, so switching tabs can show
        // data without a new fetch; the order responses arrive in is not fixed by this code.
        getDatas();
        getActivityDatas();
        getThreadDatas();
        getFeedDatas();
        getRecommendDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The pull-to-refresh widget wraps a plain ListView; the header and adapters are attached
        // to that inner view.
        listView = mPullToRefreshListView.getRefreshableView();
        // Inflated with no parent because the view is attached as a list header below, not as a
        // child of a layout.
        header = LayoutInflater.from(this).inflate(
                R.layout.info_thread_header, null);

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
        tv_commun = (TextView) header.findViewById(R.id.tv_commun);
        // Preselects the recommend tab so the onClick guard treats it as already active.
        tv_recommend.setSelected(true);

        tv_recommend.setOnClickListener(this);
        tv_activity.setOnClickListener(this);
        tv_topic.setOnClickListener(this);
        tv_feed.setOnClickListener(this);

        // The header is added before any adapter is set; with setAdapter(null) the list shows just
        // the header until a tab's adapter is created.
        listView.addHeaderView(header);
        listView.setAdapter(null);

        ilu = new ImageLoaderUtils(this);
        // The tv_commun row is hidden on this screen.
        tv_commun.setVisibility(View.GONE);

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

        // OnRefreshListener2 gives separate callbacks for pulling down and pulling up; only
        // pull-up does work here.
        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Advances only the selected tab's counter, e.g. on the activity tab
                        // activityPage goes 0 to 1 and getActivityDatas asks for page 1; the other
                        // tabs keep their positions.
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
                            default:
                                break;
                        }
                    }
                });

        iv_focus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the group id and the follow button view to UserUtils.follow.
                UserUtils.follow(InfoGroupActivity.this, fid,
                        iv_focus);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Handles the four tab labels registered in initViews. Each case runs only if its tab is
        // not already selected, clears the other three, records the tab in currentType and swaps
        // the list's adapter, which is null if that tab's first response has not arrived yet.
        switch (view.getId()) {
            case R.id.tv_recommend:
                if (!tv_recommend.isSelected()) {
                    tv_recommend.setSelected(true);
                    tv_activity.setSelected(false);
                    tv_topic.setSelected(false);
                    tv_feed.setSelected(false);
                    currentType = RECOMMEND;
                    listView.setAdapter(recommendAdapter);
                    if (recommendAdapter != null)
                        recommendAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_activity:
                if (!tv_activity.isSelected()) {
                    tv_activity.setSelected(true);
                    tv_recommend.setSelected(false);
                    tv_topic.setSelected(false);
                    tv_feed.setSelected(false);
                    currentType = ACTIVITY;
                    listView.setAdapter(activityAdapter);
                    if (activityAdapter != null)
                        activityAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_topic:
                if (!tv_topic.isSelected()) {
                    tv_topic.setSelected(true);
                    tv_activity.setSelected(false);
                    tv_recommend.setSelected(false);
                    tv_feed.setSelected(false);
                    currentType = THREAD;
                    listView.setAdapter(topicAdapter);
                    if (topicAdapter != null)
                        topicAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_feed:
                if (!tv_feed.isSelected()) {
                    tv_feed.setSelected(true);
                    tv_activity.setSelected(false);
                    tv_topic.setSelected(false);
                    tv_recommend.setSelected(false);
                    currentType = FEED;
                    listView.setAdapter(feedAdapter);
                    if (feedAdapter != null)
                        feedAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void getDatas() {
        // Loads the profile shown in the header; it touches no list state or page counter.
        JsonRequest request = new JsonRequest(
                "http://server.example:8080/GroupProfile", GroupProfileResponse.class,
                new Response.Listener<GroupProfileResponse>() {

                    @Override
                    public void onResponse(GroupProfileResponse response) {
                        tv_nick.setText(response.getGroupName());

                        // Each count is shown as a label line followed by the number on the next
                        // line.
                        tv_fan.setText(String.format("粉丝\n%s", response.getFanCount()));
                        tv_followCount.setText(String.format("关注\n%s", response.getFollowCount()));
                        // The intro text arrives Base64-encoded
                        String content = response.getIntro();
                        // The intro is Base64-decoded with the DEFAULT flag and the bytes read as
                        // UTF-8; if the encoding lookup throws, text stays null and that is what
                        // gets formatted.
                        byte[] data = Base64.decode(content,
                                Base64.DEFAULT);
                        String text = null;
                        try {
                            text = new String(data, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The leading spaces indent the first line of the intro.
                        tv_bio.setText(String.format("        %s", text));

                        ilu.displayImage(response.getImageUrl(), iv_icon);

                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                // The profile endpoint only needs the group id.
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                return params;
            }
        };

        this.addRequest(request);
    }

    /**
     * Requests one page of recommendations; onCreate calls it for page 0 and the pull-up listener
     * after incrementing recommendPage. getActivityDatas, getThreadDatas and getFeedDatas follow
     * the same steps with their own lists, adapters and counters.
     */
    public void getRecommendDatas() {
        JsonRequest request = new JsonRequest(
                "http://server.example:8080/GroupRecommendList", RecommendMyListResponse.class,
                new Response.Listener<RecommendMyListResponse>() {

                    @Override
                    public void onResponse(RecommendMyListResponse response) {
                        Log.e("==", response.getResults() + "");
                        // Ends the refresh indicator first, so it stops whether the result is
                        // empty or not.
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        // An empty or null result still creates the adapter, so the tab shows an
                        // empty list rather than nothing, and a pull-up gets a toast that loading
                        // is complete.
                        if (response.getResults() == null
                                || response.getResults().size() == 0) {
                            if (recommendAdapter == null) {
                                recommendAdapter = new MyRecommendAdapter(
                                        InfoGroupActivity.this,
                                        recommendDatas);
                                if (currentType == RECOMMEND)
                                    listView.setAdapter(recommendAdapter);
                            }
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(),
                                        R.string.load_completed);
                            }
                        } else {
                            // A pull-down replaces the list, and any other mode appends; e.g. 10
                            // items plus a pull-up page of 10 gives 20.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                recommendDatas.clear();
                            }
                            recommendDatas.addAll(response.getResults());

                            // The first non-empty response builds the adapter over recommendDatas
                            // and attaches it only if this tab is showing; later ones just refresh
                            // it.
                            if (recommendAdapter == null) {
                                recommendAdapter = new MyRecommendAdapter(
                                        InfoGroupActivity.this,
                                        recommendDatas);
                                if (currentType == RECOMMEND)
                                    listView.setAdapter(recommendAdapter);
                            } else {
                                recommendAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the indicator is stopped, and a pull-up's page increment is
                        // undone; the greater-than-zero check keeps the counter from going below
                        // 0.
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            if (recommendPage > 0)
                                recommendPage--;
                        }
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Pages hold 10 items; the page sent is read when the request builds its
                // parameters, i.e. after the pull-up listener has incremented it.
                params.put("page", String.valueOf(recommendPage));
                params.put("count", "10");
                params.put("fid", fid);
                return params;
            }
        };

        this.addRequest(request);
    }

    /**
     * Loads one page of group activities into activityDatas, using activityPage as the page index.
     */
    public void getActivityDatas() {
        JsonRequest request = new JsonRequest(
                "http://server.example:8080/GroupActivityList", ActivityMyListResponse.class,
                new Response.Listener<ActivityMyListResponse>() {

                    @Override
                    public void onResponse(ActivityMyListResponse response) {
                        Log.e("==", response.getResults() + "");
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        // As with recommendations, an empty page still creates the adapter so the
                        // activity tab has an empty list to show.
                        if (response.getResults() == null
                                || response.getResults().size() == 0) {
                            if (activityAdapter == null) {
                                activityAdapter = new MyActivityAdapter(
                                        InfoGroupActivity.this,
                                        activityDatas);
                                if (currentType == ACTIVITY)
                                    listView.setAdapter(activityAdapter);
                            }
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(),
                                        R.string.load_completed);
                            }
                        } else {
                            // Pull-down clears the earlier activity pages; other modes append the
                            // new page.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                activityDatas.clear();
                            }
                            activityDatas.addAll(response.getResults());

                            if (activityAdapter == null) {
                                activityAdapter = new MyActivityAdapter(
                                        InfoGroupActivity.this,
                                        activityDatas);
                                // Attached only if the activity tab is selected; otherwise onClick
                                // attaches it when that tab is chosen.
                                if (currentType == ACTIVITY)
                                    listView.setAdapter(activityAdapter);
                            } else {
                                activityAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            // A failed pull-up moves activityPage back, so the next pull asks for
                            // the same page.
                            if (activityPage > 0)
                                activityPage--;
                        }
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(activityPage));
                params.put("count", "10");
                params.put("fid", fid);
                return params;
            }
        };

        this.addRequest(request);
    }

    /**
     * Loads one page of group threads into topicDatas; the thread tab uses the THREAD constant and
     * the topic adapter.
     */
    public void getThreadDatas() {
        JsonRequest request = new JsonRequest(
                "http://server.example:8080/ThreadGroupList", TopicMyListResponse.class,
                new Response.Listener<TopicMyListResponse>() {

                    @Override
                    public void onResponse(TopicMyListResponse response) {
                        Log.e("==", response.getResults() + "");
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        // An empty thread page still creates topicAdapter so the tab has an empty
                        // list.
                        if (response.getResults() == null
                                || response.getResults().size() == 0) {
                            if (topicAdapter == null) {
                                topicAdapter = new MyTopicAdapter(
                                        InfoGroupActivity.this,
                                        topicDatas);
                                if (currentType == THREAD)
                                    listView.setAdapter(topicAdapter);
                            }
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(),
                                        R.string.load_completed);
                            }
                        } else {
                            // Pull-down clears earlier thread pages; other modes append.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                topicDatas.clear();
                            }
                            topicDatas.addAll(response.getResults());

                            if (topicAdapter == null) {
                                topicAdapter = new MyTopicAdapter(
                                        InfoGroupActivity.this,
                                        topicDatas);
                                // Shown only when currentType is THREAD, which the tv_topic label
                                // sets.
                                if (currentType == THREAD)
                                    listView.setAdapter(topicAdapter);
                            } else {
                                topicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            // Rolls back threadPage after a failed pull-up, never below 0.
                            if (threadPage > 0)
                                threadPage--;
                        }
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(threadPage));
                params.put("count", "10");
                params.put("fid", fid);
                return params;
            }
        };

        this.addRequest(request);
    }

    /**
     * Loads one page of feed items into feedDatas. The feed adapter also receives this activity as
     * a third argument.
     */
    public void getFeedDatas() {
        JsonRequest request = new JsonRequest(
                "http://server.example:8080/FeedList", FeedListResponse.class,
                new Response.Listener<FeedListResponse>() {

                    @Override
                    public void onResponse(FeedListResponse response) {
                        Log.e("==", response.getResults() + "");
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        // An empty feed page still creates feedAdapter so the tab has an empty
                        // list.
                        if (response.getResults() == null
                                || response.getResults().size() == 0) {
                            if (feedAdapter == null) {
                                feedAdapter = new MyFeedAdapter(
                                        InfoGroupActivity.this,
                                        feedDatas, InfoGroupActivity.this);
                                if (currentType == FEED)
                                    listView.setAdapter(feedAdapter);
                            }
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(),
                                        R.string.load_completed);
                            }
                        } else {
                            // Pull-down clears earlier feed pages; other modes append.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                feedDatas.clear();
                            }
                            feedDatas.addAll(response.getResults());

                            if (feedAdapter == null) {
                                feedAdapter = new MyFeedAdapter(
                                        InfoGroupActivity.this,
                                        feedDatas, InfoGroupActivity.this);
                                if (currentType == FEED)
                                    listView.setAdapter(feedAdapter);
                            } else {
                                feedAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPullToRefreshListView.isRefreshing())
                            mPullToRefreshListView.onRefreshComplete();
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            // Rolls back feedPage after a failed pull-up, never below 0.
                            if (feedPage > 0)
                                feedPage--;
                        }
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(feedPage));
                params.put("count", "10");
                // This endpoint receives the group id under the key "uid" rather than "fid".
                params.put("uid", fid);
                return params;
            }
        };

        this.addRequest(request);
    }
}
