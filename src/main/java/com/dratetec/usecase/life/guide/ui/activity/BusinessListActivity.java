/*
 * Shows a pull-to-refresh list of either activities or recommended businesses, picked by the
 * cateid extra, and lets the user narrow the business list through three drop-down filter popups:
 * kind, area and a combined screen panel. Every load is a Volley request added to
 * FWApplication.queues. Responses replace or append to the shared data lists and notify the
 * adapter, and page moves forward on pull-up and steps back when a pull-up brings nothing or
 * fails. The popups read tag lists that are fetched when first needed and write the user's choices
 * into kindParams, areaParams, screenParams and the kind and area strings, then rebuild params and
 * reload. getDatas merges those same maps later, so a confirmed filter stays in force for
 * refreshes and further pages.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.discovery.adapter.AreaAdapter;
import com.dratetec.usecase.life.guide.adapter.ActivityListViewAdapter;
import com.dratetec.usecase.life.guide.adapter.BusinessListViewAdapter;
import com.dratetec.usecase.life.guide.model.bean.Activity;
import com.dratetec.usecase.life.guide.model.bean.ActivityResponse;
import com.dratetec.usecase.life.guide.model.bean.RecommendResponse;
import com.dratetec.usecase.life.guide.model.bean.TagListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.LogUtils;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.tagview.TagBaseAdapter;
import com.dratetec.view.tagview.TagCloudLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 商家列表
 */

public class BusinessListActivity extends SwipeBackActivity implements View.OnClickListener {

    private PullToRefreshListView mPullToRefreshListView;
    /**
     * The inner ListView taken from getRefreshableView; the adapters, the row click listener and
     * the scroll listener are attached to it rather than to the wrapper.
     */
    private ListView listView;
    /**
     * Read from the launching intent in initViews and left empty if the extra is absent. It is
     * sent with activity requests and screen-filter requests and passed on to every detail screen.
     */
    private String fid = "";
    /**
     * Chooses what is loaded and which detail screen a row opens: "1" means activities, "2" means
     * recommended businesses, and any other value loads nothing. Because getDatas and the row
     * listener switch on it directly, it has to come from the intent before they run.
     */
    private String cateid;
    /**
     * One-based page number, sent as "page" next to count 10. Pull-down sets it to 1 and pull-up
     * adds one. The response handlers subtract one when a pull-up returns no rows or fails, so the
     * next pull-up asks for the same page again.
     */
    private int page = 1;
    //活动数据
    private ArrayList<Activity> activityDatas = new ArrayList<Activity>();
    //推荐美食数据
    private ArrayList<RecommendResponse.DataBean> recommendDatas = new ArrayList<RecommendResponse.DataBean>();
    private ActivityListViewAdapter activityAdapter;
    private BusinessListViewAdapter businessAdapter;
    private TextView dataNothing;
    private ImageView iv_top;
    //标签数据
    private ArrayList<TagListResponse.DataBean> tagDatas = new ArrayList<>();
    /**
     * tagTimeDatas holds the meal-period tags preloaded in onCreate. tagKindDatas and tagAreaDatas
     * are filled on the first tap of their buttons. Each DataBean carries its own checked flag,
     * which the popups set and read directly, so the visible selection lives inside these lists.
     */
    private ArrayList<TagListResponse.DataBean> tagTimeDatas = new ArrayList<>();
    private ArrayList<TagListResponse.DataBean> tagKindDatas = new ArrayList<>();
    private ArrayList<TagListResponse.DataBean> tagAreaDatas = new ArrayList<>();
    /**
     * temptag and temptime are draft indices into tagDatas and tagTimeDatas while the screen popup
     * is open. tempshowg and tempshowe are the indices last confirmed with OK. -1 means no tag.
     * Opening the popup copies the confirmed values into the drafts, so a popup closed without OK
     * drops its draft picks.
     */
    private int temptag = -1;
    private int temptime = -1;
    private int tempshowg = -1;
    private int tempshowe = -1;
    /**
     * Business id from the intent, sent only with the activity list request.
     */
    private String bid = "";
    /**
     * 筛选PopupWindow；popCheckNum 决定标签加载后弹出哪个：1->种类 2->区域 3->筛选
     */
    private PopupWindow mSpeciesPopupWindow, mAreaPopupWindow, mScreenPopupWindow;
    private int popCheckNum = -1;

    private RelativeLayout relKind, relRegion, relScreen;
    private TextView textKind, textRegion, textScreen;
    private ImageView menuIvKind, menuIvRegion, menuIvScreen;

    /**
     * Cleared and rebuilt before each business load, from the three filter maps below plus page,
     * count and city.
     */
    private Map<String, String> params = new HashMap<>();//请求参数
    private Map<String, String> areaParams = new HashMap<>();//区域参数
    private Map<String, String> kindParams = new HashMap<>();//商家种类参数
    private Map<String, String> screenParams = new HashMap<>();//筛选参数

    /**
     * Confirmed state of the five screen checkboxes, stored as "1" or "0" in a fixed order:
     * reserve, box, red packet, voucher, pay at shop. showScreenPopupWindow reads indices 0 to 4,
     * so the list must always hold five entries. initViews, Reset and OK each rebuild all five.
     */
    private List<String> checkFive = new ArrayList<>();//状态筛选5个

    /**
     * kind and area repeat the tag ids held in kindParams and areaParams. getDatas reads these
     * strings and the popups read the maps. A selection sets both together, so the two stay equal.
     */
    private String kind = "";
    private String area = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_business_list);
        // Whichever path getDatas takes closes this dialog. An unknown cateid closes it at once,
        // activities close it right after queueing, and businesses close it in the response or
        // error callback.
        CustomProcessDialog.show(this);
        initViews();
        setListeners();

        getDatas();
        // The meal-period tags are fetched early because the screen button opens its popup only
        // after both tag sets exist. Nothing shows them until that popup opens.
        getTagList("time", "用餐时段");

    }

    /**
     * Reads the optional extras title, fid, cateid and bid, finds the views, wires the three
     * filter buttons and seeds checkFive with five zeros. It has to run before setListeners, which
     * uses the list and the back-to-top button found here.
     */
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("title"))
            ((TextView) findViewById(com.cjj.R.id.title)).setText(bundle.getString("title"));
        if (bundle != null && bundle.containsKey("fid"))
            fid = bundle.getString("fid");
        if (bundle != null && bundle.containsKey("cateid"))
            cateid = bundle.getString("cateid");
        if (bundle != null && bundle.containsKey("bid"))
            bid = bundle.getString("bid");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_top = (ImageView) findViewById(R.id.iv_top);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();

        textKind = (TextView) findViewById(R.id.tv1);
        textRegion = (TextView) findViewById(R.id.tv2);
        textScreen = (TextView) findViewById(R.id.tv3);

        menuIvKind = (ImageView) findViewById(R.id.bein_menu_iv1);
        menuIvRegion = (ImageView) findViewById(R.id.bein_menu_iv2);
        menuIvScreen = (ImageView) findViewById(R.id.bein_menu_iv3);

        relKind = (RelativeLayout) findViewById(R.id.bein_rel_kind);
        relRegion = (RelativeLayout) findViewById(R.id.bein_rel_region);
        relScreen = (RelativeLayout) findViewById(R.id.bein_rel_screen);

        dataNothing = (TextView) findViewById(R.id.list_data_nothing);

        relRegion.setOnClickListener(this);
        relScreen.setOnClickListener(this);
        relKind.setOnClickListener(this);

        checkFive.add("0");
        checkFive.add("0");
        checkFive.add("0");
        checkFive.add("0");
        checkFive.add("0");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bein_rel_kind:
                if (tagKindDatas == null || tagKindDatas.size() == 0) {
                    popCheckNum = 1;
                    getTagList(v, "商家种类");
                } else {
                    showSpeciesPopupWindow(v);
                }
                menuIvKind.setImageResource(R.drawable.up);
                break;
            case R.id.bein_rel_region:
                if (tagAreaDatas == null || tagAreaDatas.size() == 0) {
                    popCheckNum = 2;
                    getTagList(v, "商家区域");
                } else {
                    showAreaPopupWindow(v);
                }
                menuIvRegion.setImageResource(R.drawable.up);
                break;
            case R.id.bein_rel_screen:
                // The screen popup needs both tag sets. While the meal-period tags are missing, a
                // tap only fetches them again and opens nothing, so the user has to tap once more.
                // Once they exist, the diner-count tags are fetched and the popup opens when they
                // arrive.
                if (tagTimeDatas == null || tagTimeDatas.size() == 0) {
                    getTagList("time", "用餐时段");
                } else if (tagDatas == null || tagDatas.size() == 0) {
                    popCheckNum = 3;
                    getTagList(v, "用餐人数");
                    menuIvScreen.setImageResource(R.drawable.up);
                } else {
                    showScreenPopupWindow(v);
                }
                break;
        }
    }

    public void setListeners() {
        // Pull-down starts again at page 1 and pull-up asks for the next page. Both go through
        // getDatas, so the confirmed filters apply to each.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The data index is position minus one, so the list's row 0 is treated as a
                // header. Tapping row 3 opens the item at index 2. cateid "1" opens an activity
                // detail with its tid. Every other value opens a business detail with tid and bid
                // from recommendDatas.
                switch (cateid) {
                    case "1":
                        Intent intent = new Intent();
                        intent.setClass(BusinessListActivity.this, InfoActivityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tid", activityDatas.get(position - 1).getTid());
                        bundle.putString("fid", fid);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent();
                        intent1.setClass(BusinessListActivity.this, InfoBussiness1Activity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("fid", fid);
                        bundle1.putString("tid", recommendDatas.get(position - 1).getTid());
                        bundle1.putString("bid", recommendDatas.get(position - 1).getBid());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case "0":
                    default:
                        Intent intent2 = new Intent();
                        intent2.setClass(BusinessListActivity.this, InfoBussiness1Activity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("tid", recommendDatas.get(position - 1).getTid());
                        bundle2.putString("bid", recommendDatas.get(position - 1).getBid());
                        bundle2.putString("fid", fid);
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;

                }

            }
        });

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the list straight back to its first row without scrolling through.
                listView.setSelection(0);
            }
        });
        //添加listView的滚动事件监听
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Records whether the user is dragging or flinging the list; onScrollStateChanged sets
            // it on every state change.
            boolean scrollFlag = false;// 设置标记位
            boolean isFirst = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    scrollFlag = true;

                } else {
                    scrollFlag = false;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The back-to-top button shows once the first visible row index is above 1. An
                // index of 2 shows it, and 1 or 0 hides it.
                if (firstVisibleItem > 1) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getDatas() {

        // Builds the load for the current cateid and page. Row data goes to activityDatas for "1"
        // and to recommendDatas for "2".
        switch (cateid) {
            case "1":
                String url = "http://www.guide.example/rest/app/activity/ActivityList";
                getActivityDatas(url);
                break;
            case "2"://推荐美食
                // Starts from page, count 10 and city, then adds the confirmed filters:
                // screenParams first, then kind and area from the strings. For example,
                // screenParams saved at page 1 brings page "1", count, city, fid and any box
                // flags; at page 2 the page is written again afterwards, giving page "2".
                params.clear();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("city", UserUtils.getCityloc());
                if (!screenParams.isEmpty()) {
                    params.putAll(screenParams);
                    //筛选参数中的页码可能已过期，以当前页码为准
                    params.put("page", String.valueOf(page));
                }
                if (!kindParams.isEmpty()) {
                    params.put("kind", kind);
                }
                if (!areaParams.isEmpty()) {
                    params.put("area", area);
                }
                getRecommendDatas(params);
                break;
            case "0":
            // Any other cateid loads nothing and only closes the progress dialog.
            default:
                CustomProcessDialog.dismiss();
                break;
        }
    }

    //获取活动数据
    private void getActivityDatas(String url) {
        JsonRequest request = new JsonRequest(url, ActivityResponse.class, new Response.Listener<ActivityResponse>() {
            @Override
            public void onResponse(ActivityResponse response) {
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getCurrentMode() = " + mPullToRefreshListView.getCurrentMode());
                LogUtils.v(BusinessListActivity.class, "mPullToRefreshListView.getMode() = " + mPullToRefreshListView.getMode());
                LogUtils.v("BusinessListActivity", "response size = " + (response.getResults() == null ? 0 : response.getResults().size()));
                // The refresh indicator is closed first, so it stops spinning whatever the
                // response holds.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A non-empty page replaces the rows on a pull-down and is appended otherwise. The
                // adapter is created with the first data and only notified after that, because it
                // was given activityDatas itself.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        activityDatas.clear();
                    }
                    activityDatas.addAll(response.getResults());
                    if (activityAdapter == null) {
                        activityAdapter = new ActivityListViewAdapter(BusinessListActivity.this, activityDatas, fid);
                        listView.setAdapter(activityAdapter);
                    } else {
                        activityAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page after a pull-up means there are no more rows. A toast says so
                    // and page steps back, for example from 4 to 3, so the next pull-up asks for 4
                    // again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(BusinessListActivity.this, R.string.load_completed);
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
                // A failed pull-up also rolls page back. The rows already shown stay.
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
                params.put("bid", bid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("city", UserUtils.getCityloc());
                return params;
            }
        };
        FWApplication.queues.add(request);
        CustomProcessDialog.dismiss();
    }

    /**
     * 商家列表（推荐美食）
     */
    private void getRecommendDatas(final Map<String, String> params) {
        // Callers pass the shared params map and clear it before their next load, so the request
        // works from this copy.
        final Map<String, String> requestParams = new HashMap<String, String>(params);
        JsonRequest request = new JsonRequest("http://www.guide.example/v2/rest/app/recommend/localFeaturesList", RecommendResponse.class, new Response.Listener<RecommendResponse>() {
            @Override
            public void onResponse(RecommendResponse response) {

                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getData() != null && response.getData().size() != 0) {
                    // Here any mode other than PULL_FROM_END replaces the rows. The activity path
                    // replaces only on PULL_FROM_START.
                    if (mPullToRefreshListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
                        recommendDatas.clear();
                    }
                    recommendDatas.addAll(response.getData());
                    if (businessAdapter == null) {
                        businessAdapter = new BusinessListViewAdapter(BusinessListActivity.this, recommendDatas);
                        listView.setAdapter(businessAdapter);
                    } else {
                        businessAdapter.notifyDataSetChanged();
                    }
                    // Re-shows the list and hides the empty notice in case an earlier empty result hid it.
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    dataNothing.setVisibility(View.GONE);
                } else {
                    // An empty result on pull-up keeps the rows and rolls page back. On any other
                    // load it hides the list and shows the no-data notice, for example after a
                    // filter that matches nothing.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(BusinessListActivity.this, R.string.load_completed);
                        page--;
                    } else {
                        mPullToRefreshListView.setVisibility(View.GONE);
                        dataNothing.setVisibility(View.VISIBLE);
                    }
                }
                CustomProcessDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // On failure only a pull-up rolls page back. The list keeps what it showed, and
                // the dialog is closed here as well.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
                CustomProcessDialog.dismiss();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Returns a copy taken when the request was built, so later changes to the shared
                // map do not affect it.
                return requestParams;
            }
        };
        FWApplication.queues.add(request);
    }

    /*
     * 获取筛选的标签
     */
    private void getTagList(View v, String kind) {
        // Copied into a final local so the callbacks act for the button tapped now, even if
        // popCheckNum changes before the response comes back.
        final int checkNum = popCheckNum;
        JsonRequest request = new JsonRequest("http://www.guide.example/rest/app/business/bizTagList", TagListResponse.class, new Response.Listener<TagListResponse>() {
            @Override
            public void onResponse(TagListResponse response) {
                if (response.getData() != null && response.getData().size() != 0) {
                    // checkNum is popCheckNum as onClick set it just before this call. It decides
                    // which list the tags go into and which popup opens.
                    if (checkNum == 1) {
                        tagKindDatas.clear();
                        tagKindDatas.addAll(response.getData());
                        showSpeciesPopupWindow(v);
                    } else if (checkNum == 2) {
                        tagAreaDatas.clear();
                        tagAreaDatas.addAll(response.getData());
                        showAreaPopupWindow(v);
                    } else if (checkNum == 3) {
                        tagDatas.clear();
                        tagDatas.addAll(response.getData());
                        showScreenPopupWindow(v);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed fetch turns the tapped button's arrow back down, because no popup will
                // open and reset it on dismiss.
                if (checkNum == 1) {
                    menuIvKind.setImageResource(R.drawable.down);
                } else if (checkNum == 2) {
                    menuIvRegion.setImageResource(R.drawable.down);
                } else if (checkNum == 3) {
                    menuIvScreen.setImageResource(R.drawable.down);
                }
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kind", kind);
                return params;
            }
        };
        FWApplication.queues.add(request);
        CustomProcessDialog.dismiss();
    }

    /*
     * 获取筛选的标签
     */
    private void getTagList(final String from, String kind) {
        JsonRequest request = new JsonRequest("http://www.guide.example/rest/app/business/bizTagList", TagListResponse.class, new Response.Listener<TagListResponse>() {
            @Override
            public void onResponse(TagListResponse response) {
                if (response.getData() != null && response.getData().size() != 0) {
                    if (from.equals("time")) {
                        tagTimeDatas.clear();
                        tagTimeDatas.addAll(response.getData());
                    } else {
                        tagDatas.clear();
                        tagDatas.addAll(response.getData());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kind", kind);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /*
     *筛选弹出框，商家种类
     */
    private void showSpeciesPopupWindow(View view) {
        //popWindow显示布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_species, null);
        // Each call inflates a new full-screen drop-down that lists tagKindDatas as a tag cloud.
        // Tapping a tag makes it the only checked one, labels the kind button with it, stores its
        // id as the kind filter and reloads businesses from page 1.
        TagCloudLayout tagCloudLayout = (TagCloudLayout) contentView.findViewById(R.id.container);
        RelativeLayout rel_up = (RelativeLayout) contentView.findViewById(R.id.rel_species);
        LinearLayout rel_dismiss = (LinearLayout) contentView.findViewById(R.id.linear_dismiss);


        rel_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSpeciesPopupWindow.dismiss();
            }
        });
        final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(this, tagKindDatas);
        tagCloudLayout.setAdapter(tagBaseAdapter);
        tagCloudLayout.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Single choice: every flag is cleared before the tapped one is set, so at most
                // one kind is ever checked.
                for (int i = 0; i < tagKindDatas.size(); i++) {
                    tagKindDatas.get(i).setIschecked(false);
                }
                tagKindDatas.get(position).setIschecked(true);
                tagBaseAdapter.notifyDataSetChanged();
                //初始化筛选按钮字样
                textKind.setText(tagKindDatas.get(position).getTagname());
                //将筛选参数放入请求参数中
                params.clear();
                // params is rebuilt from screenParams so the screen filters survive. Then it gets
                // kind, the current area if there is one, and page 1, count 10 and city. For
                // example, with area a1 chosen and tag k2 tapped, the request carries the screen
                // keys plus kind=k2, area=a1 and page=1.
                params.putAll(screenParams);
                // The field is reset too, so a later pull-up continues with page 2 of the new
                // result.
                page = 1;
                kindParams.clear();
                kindParams.put("kind", tagKindDatas.get(position).getTagid());
                kind = tagKindDatas.get(position).getTagid();
                params.putAll(kindParams);
                if (!areaParams.isEmpty()) {
                    params.put("area", areaParams.get("area"));
                    params.put("page", "1");
                    params.put("count", "10");
                    params.put("city", UserUtils.getCityloc());
                } else {
                    params.put("page", "1");
                    params.put("count", "10");
                    params.put("city", UserUtils.getCityloc());
                }
                getRecommendDatas(params);
                mSpeciesPopupWindow.dismiss();
            }
        });

        // setAlpha takes 0 to 255, so 100 leaves the dimming area about 39 percent opaque.
        rel_dismiss.getBackground().setAlpha(100);//设置背景透明度
        rel_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpeciesPopupWindow.dismiss();
            }
        });
        // 根据布局，设置PopWindow的宽高
        mSpeciesPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        // 设置点击窗口外边窗口消失
        mSpeciesPopupWindow.setTouchable(true);
        mSpeciesPopupWindow.setOutsideTouchable(true);
        mSpeciesPopupWindow.setFocusable(true);
        //设置背景图片
        mSpeciesPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Returning false lets every touch go on to normal handling inside the popup.
        mSpeciesPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Runs on every way of closing, whether by selection, the header, the dim area or outside
        // touch, so the arrow always ends pointing down.
        mSpeciesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //pop window消失监听
            @Override
            public void onDismiss() {
                menuIvKind.setImageResource(R.drawable.down);
            }
        });
        // Anchored directly under the tapped button, with no offset.
        mSpeciesPopupWindow.showAsDropDown(view, 0, 0);
    }

    /*
     * 商家区域
     */
    private void showAreaPopupWindow(View view) {
//popWindow显示布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_area, null);

        // Same pattern as the kind popup, with tagAreaDatas shown in a plain ListView through
        // AreaAdapter. Choosing an area rebuilds params from screenParams, adds the area and any
        // chosen kind, and reloads from page 1.
        ListView listview = (ListView) contentView.findViewById(R.id.lv_area);
        RelativeLayout rel_area = (RelativeLayout) contentView.findViewById(R.id.rel_area);
        LinearLayout rel_dismiss = (LinearLayout) contentView.findViewById(R.id.linear_dismiss);

        rel_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAreaPopupWindow.dismiss();
            }
        });
        rel_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAreaPopupWindow.dismiss();
            }
        });

        rel_dismiss.getBackground().setAlpha(100);
        final AreaAdapter areaAdapter = new AreaAdapter(tagAreaDatas, this);

        listview.setAdapter(areaAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Single choice as with kinds; the flag sits on the shared DataBean, so the next
                // popup built from tagAreaDatas shows the same area checked.
                for (int i = 0; i < tagAreaDatas.size(); i++) {
                    tagAreaDatas.get(i).setIschecked(false);
                }
                tagAreaDatas.get(position).setIschecked(true);
                areaAdapter.notifyDataSetChanged();
                textRegion.setText(tagAreaDatas.get(position).getTagname());
                //将筛选参数放入请求参数中
                params.clear();
                params.putAll(screenParams);
                page = 1;
                areaParams.clear();

                areaParams.put("area", tagAreaDatas.get(position).getTagid());
                area = tagAreaDatas.get(position).getTagid();
                params.putAll(areaParams);
                if (!kindParams.isEmpty()) {
                    params.put("kind", kindParams.get("kind"));
                    params.put("page", "1");
                    params.put("count", "10");
                    params.put("city", UserUtils.getCityloc());
                } else {
                    params.put("page", "1");
                    params.put("count", "10");
                    params.put("city", UserUtils.getCityloc());
                }
                getRecommendDatas(params);
                mAreaPopupWindow.dismiss();
            }
        });

        // The inner click handlers read this field when they fire, so it has to be set before
        // showAsDropDown makes them reachable.
        mAreaPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

// 设置PopupWindow是否能响应外部点击事件
        mAreaPopupWindow.setTouchable(true);
        mAreaPopupWindow.setOutsideTouchable(true);
        mAreaPopupWindow.setFocusable(true);
        mAreaPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mAreaPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //pop window消失监听
            @Override
            public void onDismiss() {
                menuIvRegion.setImageResource(R.drawable.down);
            }
        });
        mAreaPopupWindow.showAsDropDown(view, 0, 0);
    }

    /*
     * 筛选
     */
    private void showScreenPopupWindow(View view) {
//popWindow显示布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_screen, null);

        // Opens the combined filter panel: five checkboxes restored from checkFive, a diner-count
        // tag cloud from tagDatas and a meal-period cloud from tagTimeDatas. Tag taps and ticked
        // boxes stay as drafts until OK turns them into screenParams, checkFive and the confirmed
        // indices and reloads. Reset clears the drafts and checkFive.
        final TagCloudLayout recyclerNum = (TagCloudLayout) contentView.findViewById(R.id.recycler_screen_num);
        final TagCloudLayout recyclerTime = (TagCloudLayout) contentView.findViewById(R.id.recycler_screen_time);
        RelativeLayout rel_screen = (RelativeLayout) contentView.findViewById(R.id.rel_screen);
        LinearLayout rel_dismiss = (LinearLayout) contentView.findViewById(R.id.linear_dismiss);


        rel_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mScreenPopupWindow.dismiss();
            }
        });
        rel_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mScreenPopupWindow.dismiss();
            }
        });

        rel_dismiss.getBackground().setAlpha(100);

        TextView popOk = (TextView) contentView.findViewById(R.id.pop_screen_ok);
        TextView popReset = (TextView) contentView.findViewById(R.id.pop_screen_reset);

        final CheckBox isReserve = (CheckBox) contentView.findViewById(R.id.pop_screen_isReserve);//是否有可预订
        final CheckBox isBox = (CheckBox) contentView.findViewById(R.id.pop_screen_isBox);//是否有可免费打包
        final CheckBox isRedPacket = (CheckBox) contentView.findViewById(R.id.pop_screen_isRedPacket);//是否有可赠送找喜酬
        final CheckBox isVoucher = (CheckBox) contentView.findViewById(R.id.pop_screen_isVoucher);//是否有可使用代金券
        final CheckBox isShopToPay = (CheckBox) contentView.findViewById(R.id.pop_screen_isShopToPay);//是否有可餐后到店付款

        // Indices follow the order in which OK writes checkFive: 0 reserve, 1 box, 2 red packet, 3
        // voucher, 4 pay at shop.
        if (checkFive.get(0).equals("1")) {
            isReserve.setChecked(true);
        }
        if (checkFive.get(1).equals("1")) {
            isBox.setChecked(true);
        }
        if (checkFive.get(2).equals("1")) {
            isRedPacket.setChecked(true);
        }
        if (checkFive.get(3).equals("1")) {
            isVoucher.setChecked(true);
        }
        if (checkFive.get(4).equals("1")) {
            isShopToPay.setChecked(true);
        }


        // Every flag is cleared and then only the confirmed index is set, so a tag tapped but not
        // confirmed last time shows unchecked now.
        for (int i = 0; i < tagDatas.size(); i++) {
            tagDatas.get(i).setIschecked(false);
        }
        if (tempshowg != -1) {
            tagDatas.get(tempshowg).setIschecked(true);
        }

        for (int i = 0; i < tagTimeDatas.size(); i++) {
            tagTimeDatas.get(i).setIschecked(false);
        }
        if (tempshowe != -1) {
            tagTimeDatas.get(tempshowe).setIschecked(true);
        }
        // Drafts start from the confirmed values; if the user presses OK without tapping, the same
        // tags are kept.
        temptag = tempshowg;
        temptime = tempshowe;

        final TagBaseAdapter screenNumAdapter = new TagBaseAdapter(this, tagDatas);
        recyclerNum.setAdapter(screenNumAdapter);
        recyclerNum.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                for (int i = 0; i < tagDatas.size(); i++) {
                    tagDatas.get(i).setIschecked(false);
                }
                tagDatas.get(position).setIschecked(true);
                // Records the draft only; the confirmed index changes when OK is pressed.
                temptag = position;
                screenNumAdapter.notifyDataSetChanged();
            }
        });

        final TagBaseAdapter screenTimeAdapter = new TagBaseAdapter(this, tagTimeDatas);
        recyclerTime.setAdapter(screenTimeAdapter);
        recyclerTime.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                for (int i = 0; i < tagTimeDatas.size(); i++) {
                    tagTimeDatas.get(i).setIschecked(false);
                }
                tagTimeDatas.get(position).setIschecked(true);
                temptime = position;
                screenTimeAdapter.notifyDataSetChanged();
            }
        });


        popReset.setOnClickListener(new View.OnClickListener() {//重置选项
            @Override
            public void onClick(View v) {
                // Reset clears the tag flags, the boxes and the draft indices, and rewrites
                // checkFive to five zeros at once, while tempshowg and tempshowe stay until OK.
                // Closing without OK after Reset therefore reopens with every box clear but the
                // confirmed tags still checked.
                for (int i = 0; i < tagTimeDatas.size(); i++) {
                    tagTimeDatas.get(i).setIschecked(false);
                }
                for (int i = 0; i < tagDatas.size(); i++) {
                    tagDatas.get(i).setIschecked(false);
                }
                screenNumAdapter.notifyDataSetChanged();
                screenTimeAdapter.notifyDataSetChanged();
                isBox.setChecked(false);
                isRedPacket.setChecked(false);
                isReserve.setChecked(false);
                isVoucher.setChecked(false);
                isShopToPay.setChecked(false);
                temptag = -1;
                temptime = -1;

                checkFive.clear();
                checkFive.add("0");
                checkFive.add("0");
                checkFive.add("0");
                checkFive.add("0");
                checkFive.add("0");
            }
        });

        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK rebuilds screenParams from scratch. period and numbers come from the first
                // checked tag in each list, and single choice keeps at most one. Each ticked box
                // adds a "1" entry. Then fid, the current page, count and city are added.
                params.clear();
                screenParams.clear();
                for (int i = 0; i < tagTimeDatas.size(); i++) {
                    if (tagTimeDatas.get(i).ischecked()) {
                        screenParams.put("period", tagTimeDatas.get(i).getTagid());
                        break;
                    }
                }
                for (int i = 0; i < tagDatas.size(); i++) {
                    if (tagDatas.get(i).ischecked()) {
                        screenParams.put("numbers", tagDatas.get(i).getTagid());
                        break;
                    }
                }
                if (isBox.isChecked()) {
                    screenParams.put("box", "1");
                }
                if (isRedPacket.isChecked()) {
                    screenParams.put("redPacket", "1");
                }
                if (isReserve.isChecked()) {
                    screenParams.put("reserve", "1");
                }
                if (isVoucher.isChecked()) {
                    screenParams.put("coupon", "1");
                }
                if (isShopToPay.isChecked()) {
                    screenParams.put("arrivalPay", "1");
                }
                screenParams.put("fid", fid);
                // This is the current page, not 1: at page 3 the filtered request asks for page 3.
                screenParams.put("page", String.valueOf(page));
                screenParams.put("count", "10");
                screenParams.put("city", UserUtils.getCityloc());
                params.putAll(screenParams);
                // Kind and area from the other popups are merged in, so the screen filter narrows
                // the existing choice instead of replacing it.
                if (!kindParams.isEmpty()) {
                    params.put("kind", kindParams.get("kind"));
                }
                if (!areaParams.isEmpty()) {
                    params.put("area", area);
                }
                getRecommendDatas(params);
                // Rebuilt in the fixed index order that the restore code above reads.
                checkFive.clear();

                if (isReserve.isChecked()) {
                    checkFive.add("1");
                } else {
                    checkFive.add("0");
                }
                if (isBox.isChecked()) {
                    checkFive.add("1");
                } else {
                    checkFive.add("0");
                }
                if (isRedPacket.isChecked()) {
                    checkFive.add("1");
                } else {
                    checkFive.add("0");
                }
                if (isVoucher.isChecked()) {
                    checkFive.add("1");
                } else {
                    checkFive.add("0");
                }
                if (isShopToPay.isChecked()) {
                    checkFive.add("1");
                } else {
                    checkFive.add("0");
                }


                // Confirms the drafts, so the next opening checks these tags.
                tempshowg = temptag;
                tempshowe = temptime;
                mScreenPopupWindow.dismiss();
            }
        });
        // Built last, after every handler that calls dismiss on this field, and assigned before
        // the popup is shown.
        mScreenPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

// 设置PopupWindow是否能响应外部点击事件
        mScreenPopupWindow.setTouchable(true);
        mScreenPopupWindow.setOutsideTouchable(true);
        mScreenPopupWindow.setFocusable(true);
        mScreenPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //pop window消失监听
            @Override
            public void onDismiss() {
                menuIvScreen.setImageResource(R.drawable.down);
            }
        });
// 设置PopWindow的View点击事件
        mScreenPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mScreenPopupWindow.showAsDropDown(view, 0, 0);

    }

    /**
     * Sets the activity window's alpha, from 0.0 (fully transparent) to 1.0 (opaque); for example,
     * 0.5 makes it half transparent. The change applies only once setAttributes hands the edited
     * attributes back to the window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
