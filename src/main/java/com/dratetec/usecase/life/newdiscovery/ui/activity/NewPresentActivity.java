/*
 * Shows a paged list of experience recommendations fetched with Volley, narrowed by a kind tag and
 * an area tag picked in two drop-down popups. The first load and pull-down refresh go through
 * getDatas, which fills the shared params map from the area, kind and page fields. The popups fill
 * that map themselves. Both paths end in getRecommendDatas, which queues a request on
 * FWApplication.queues. Its response replaces or appends to recommendDatas depending on the pull
 * mode. Tag lists are fetched by getTagList and cached in tagKindDatas and tagAreaDatas, so later
 * clicks open a popup without a request.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.dratetec.usecase.life.guide.model.bean.TagListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.newdiscovery.adapter.NewPresentAdapter;
import com.dratetec.usecase.life.newdiscovery.model.bean.ExperienceBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.tagview.TagBaseAdapter;
import com.dratetec.view.tagview.TagCloudLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 这是 新的发现
 */

public class NewPresentActivity extends SwipeBackActivity implements View.OnClickListener {
    private String fid = "";
    /**
     * Tag id of the chosen area, sent as the area parameter; stays empty until an area is picked,
     * and getDatas reads it so refreshes keep the filter.
     */
    private String area = "";// 地区筛选
    /**
     * Tag id of the chosen kind, sent as the kind parameter; set only from the kind popup and read
     * back by getDatas on refresh or load-more.
     */
    private String kind = "";// 种类筛选
    private ListView listView;
    private PullToRefreshListView mPullToRefreshListView;
    private ImageView getGo_back;
    private ImageView go_back;
    private RelativeLayout relKind;// 种类筛选
    private ImageView menuIvKind;
    private TextView textKind; // 种类筛选显示的地方
    private RelativeLayout relRegion; // 地区筛选
    private ImageView menuIvRegion;
    private TextView textRegion;// 地区筛选显示的地方
    private TextView dataNothing;// 无数据显示

    /**
     * The adapter is built over this same list, so later clear or addAll calls only need
     * notifyDataSetChanged to show.
     */
    private ArrayList<ExperienceBean.DataBean> recommendDatas = new ArrayList<>(); // 经验推荐 数据源
    private NewPresentAdapter newPresentAdapter;
    /**
     * One-based page sent to the server. It is reset to 1 on pull-down or a new filter, raised on
     * pull-up, and lowered again when that pull-up brings nothing or fails.
     */
    private int page = 1;

    private PopupWindow mSpeciesPopupWindow;// 种类popuwindow
    private PopupWindow mAreaPopupWindow; // 地区popuwindow
    private ArrayList<TagListResponse.DataBean> tagKindDatas = new ArrayList<>();// 种类标签数据源
    private ArrayList<TagListResponse.DataBean> tagAreaDatas = new ArrayList<>();// 地区标签数据源
    private int popCheckNum = -1; // 判断我点击了哪一个popwindow，默认-1什么都没点击
    /**
     * This map is shared by getDatas and both popups. Each caller clears it before refilling it,
     * and each request reads its own copy of it through getParams.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * One-entry maps holding the last area and kind picks. Each popup reads the other's map so
     * that changing one filter keeps the other; an empty map means that filter was never set.
     */
    private Map<String, String>  areaParams = new HashMap<>();
    private Map<String, String> kindParams = new HashMap<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpresent_menu);
        // Views must be bound before getDatas, because its response callback touches the
        // pull-to-refresh list and the empty-state text.
        initViews();
        getDatas();
        setListeners();
    }

    public void initViews() {

        getGo_back = (ImageView) findViewById(R.id.newpresent_back_img);
        getGo_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /** 种类筛选 */
        relKind = (RelativeLayout) findViewById(R.id.bein_rel_kind);
        textKind = (TextView) findViewById(R.id.tv1);
        relKind = (RelativeLayout) findViewById(R.id.bein_rel_kind);
        menuIvKind = (ImageView) findViewById(R.id.bein_menu_iv1);
        relKind.setOnClickListener(this);

        /** 地区筛选 */
        relRegion = (RelativeLayout) findViewById(R.id.bein_rel_region);
        textRegion = (TextView) findViewById(R.id.tv2);
        menuIvRegion = (ImageView) findViewById(R.id.bein_menu_iv2);
        relRegion = (RelativeLayout) findViewById(R.id.bein_rel_region);
        relRegion.setOnClickListener(this);

        dataNothing = (TextView) findViewById(R.id.list_data_nothing);
        dataNothing.setOnClickListener(this);

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The adapter, item click and scroll listeners go on this inner ListView; the wrapper
        // handles only the pull gestures.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 种类popuwindow
            case R.id.bein_rel_kind:
                // Tags are requested only while the cache is empty; once filled, the popup opens
                // from the cached list with no network call.
                if (tagKindDatas == null || tagKindDatas.size() == 0) {

                    // Set before getTagList so that the request can capture which popup its
                    // response should open.
                    popCheckNum = 1; // 点击的是种类popuwindow
                    // The string is sent as the kind parameter of the tag request and picks which
                    // tag group the server returns.
                    getTagList(v, "\u5546\u5bb6\u79cd\u7c7b"); // 获取种类标签数据

                } else {
                    showSpeciesPopupWindow(v); // 显示种类Popwindow
                }
                // The arrow turns up here and back down in the popup's dismiss listener.
                menuIvKind.setImageResource(R.drawable.up);
                break;

            // 地区popuwindow
            case R.id.bein_rel_region:

                if (tagAreaDatas == null || tagAreaDatas.size() == 0) {

                    popCheckNum =2; // 点击的是地区popuwindow
                    getTagList(v, "\u5546\u5bb6\u533a\u57df"); // 获取地区标签数据

                } else {
                    showAreaPopupWindow(v); // 显示地区Popwindow
                }
                menuIvRegion.setImageResource(R.drawable.up);
                break;

        }

    }

    public void setListeners() {
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restarts at page 1; the response then clears the list, because the mode is not
                // PULL_FROM_END.
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the next page. getRecommendDatas appends the rows, or steps page back
                // if the page is empty or the request fails.
                page++;
                getDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewPresentActivity.this, InfoRecommendActivity.class);
                // List positions run one ahead of recommendDatas because of the pull-to-refresh
                // header row, so position 1 opens the first bean's tid.
                intent.putExtra("tid", recommendDatas.get(position - 1).getTid());
                startActivity(intent);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 是否正在滚动
             */
            boolean scrollFlag = false;
            boolean isFirst = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Touch scrolling and flinging set scrollFlag; any other state, such as idle,
                // clears it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public void getDatas() {

        // Clearing first drops keys left by an earlier popup request before the current field
        // values are written.
        params.clear();
        params.put("area", area);
        params.put("city", UserUtils.getCityloc());
        // Fixes the page size at 10 rows per request.
        params.put("count", "10");
        params.put("kind", kind);
        params.put("page", String.valueOf(page));
        getRecommendDatas(params);
    }

    private void getRecommendDatas(Map<String, String> shared) {
        // Copies the shared map so that a later clear by getDatas or a popup cannot change the
        // parameters of a request already in the queue.
        final Map<String, String> params = new HashMap<>(shared);

        JsonRequest request = new JsonRequest("http://www.shop.example/rest/app/recommend/experience",
                ExperienceBean.class, new Response.Listener<ExperienceBean>() {

            @Override
            public void onResponse(ExperienceBean response) {
                // Ends the pull animation so the list accepts the next gesture; the error path
                // does the same.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (response.getData() != null && response.getData().size() != 0) {
                    // Only a pull-up appends. The first load, pull-down and filter picks replace
                    // the list. For example, after a pull-up to page 2, the 10 new rows join the
                    // 10 already shown, giving 20.
                    if (mPullToRefreshListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
                        recommendDatas.clear();
                    }

                    recommendDatas.addAll(response.getData());
                    // The adapter is created on the first non-empty response and reused after
                    // that.
                    if (newPresentAdapter == null) {
                        newPresentAdapter = new NewPresentAdapter(NewPresentActivity.this, recommendDatas);
                        listView.setAdapter(newPresentAdapter);
                    } else {
                        newPresentAdapter.notifyDataSetChanged();
                    }
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    dataNothing.setVisibility(View.GONE);
                } else {
                    // An empty page during a pull-up means the end was reached. The user is told,
                    // and page goes back from 4 to 3, so the next pull-up asks for 4 again. An
                    // empty result outside a pull-up swaps the list for the empty-state text.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(NewPresentActivity.this, R.string.load_completed);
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
                // A failed pull-up also undoes its increment. A failed refresh leaves page and the
                // rows already shown as they were.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
                CustomProcessDialog.dismiss();
            }
        }) {
            // Reports every pair of requests as equal in ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the copy taken above, not the shared field.
                return params;
            }
        };

        FWApplication.queues.add(request);
    }


    /**
     * 筛选
     * @param v
     * @param kind
     */

    private void getTagList(final View v, final String kind){
        final int checkNum = popCheckNum;
        JsonRequest request = new JsonRequest("http://www.shop.example/rest/app/business/bizTagList", TagListResponse.class, new Response.Listener<TagListResponse>() {
            @Override
            public void onResponse(TagListResponse response) {

                // A missing or empty tag list opens no popup and leaves the cache empty, so the
                // next click asks again.
                if (response.getData() != null && response.getData().size() != 0) {


                    // checkNum holds popCheckNum as set in onClick just before this request was
                    // made, so it tells this callback which popup the tag response belongs to.
                    if (checkNum == 1) {

                        tagKindDatas.clear();
                        tagKindDatas.addAll(response.getData());
                        showSpeciesPopupWindow(v); // 显示种类Popwindow

                    } else if(checkNum == 2) {

                        tagAreaDatas.clear();
                        tagAreaDatas.addAll(response.getData());
                        showAreaPopupWindow(v); // 显示地区Popwindow

                    }

                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored; with the cache still empty, the next click repeats the
            // request.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Built fresh on each call. The kind argument is sent here, not the kind field,
                // because the parameter shadows the field.
                Map<String,String> params = new HashMap<>();
                params.put("kind", kind);
                return params;
            }
        };

        FWApplication.queues.add(request);
        CustomProcessDialog.dismiss();

    }

    /**
     * 种类popupwindow
     * @param view
     */
    private void showSpeciesPopupWindow(View view) {
        // Each opening inflates a new layout and a new PopupWindow that replaces the one in
        // mSpeciesPopupWindow. The click handlers read that field when tapped, so they reach the
        // window now showing.
        View contentView =LayoutInflater.from(this).inflate(R.layout.pop_window_species,null);
        final TagCloudLayout tagCloudLayout = (TagCloudLayout) contentView.findViewById(R.id.container);

        RelativeLayout rel_up = (RelativeLayout) contentView.findViewById(R.id.rel_species);
        LinearLayout rel_dismiss = (LinearLayout) contentView.findViewById(R.id.linear_dismiss);
        rel_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSpeciesPopupWindow.dismiss();
            }
        });
        // The adapter works over tagKindDatas itself, so the checked flags set below are what it
        // draws.
        final TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(this, tagKindDatas);
        tagCloudLayout.setAdapter(tagBaseAdapter);
        tagCloudLayout.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {

                // Single choice: every tag is unchecked before the tapped one is checked, so at
                // most one is marked.
                for (int i = 0; i < tagKindDatas.size(); i++) {
                    tagKindDatas.get(i).setIschecked(false);
                }

                tagKindDatas.get(position).setIschecked(true);
                tagBaseAdapter.notifyDataSetChanged();
                textKind.setText(tagKindDatas.get(position).getTagname());

                // Rebuilds the shared params from scratch with the new kind, page 1 and the last
                // area if one was picked. For example, with area A chosen earlier and kind K
                // tapped now, the request carries area=A, kind=K, page=1, count=10 and the city.
                params.clear();
                page = 1;
                kindParams.clear();
                kindParams.put("kind",tagKindDatas.get(position).getTagid());
                kind = tagKindDatas.get(position).getTagid();
                params.putAll(kindParams); // 两个集合合并

                if (!areaParams.isEmpty()) {
                    area = areaParams.get("area");
                    params.put("area",area);
                    params.put("city", UserUtils.getCityloc());
                    params.put("count", "10");
                    params.put("kind",tagKindDatas.get(position).getTagid());
                    params.put("page", String.valueOf(page));
                } else {
                    // No area has been chosen, so the request carries only kind, page, count and
                    // city.
                    params.put("page",String.valueOf(page));
                    params.put("count","10");
                    params.put("city",UserUtils.getCityloc());
                }
                // Goes straight to getRecommendDatas rather than getDatas. The kind and area
                // fields were updated above, so a later refresh asks for the same filter.
                getRecommendDatas(params);
                mSpeciesPopupWindow.dismiss();
            }
        });
        // Drawable alpha runs from 0 to 255, so 100 leaves the dim area below the tags partly
        // see-through; tapping it dismisses the popup.
        rel_dismiss.getBackground().setAlpha(100);
        rel_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpeciesPopupWindow.dismiss();
            }
        });
        // Full-screen and focusable, so taps anywhere on screen reach this window.
        mSpeciesPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mSpeciesPopupWindow.setTouchable(true);
        mSpeciesPopupWindow.setOutsideTouchable(true);
        mSpeciesPopupWindow.setFocusable(true);

        // A non-null background drawable lets the window react to outside touches and the back key
        // on platform versions that need one.
        mSpeciesPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Returning false passes every touch on to the window's normal handling.
        mSpeciesPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不拦截触摸事件
                return false;
            }
        });
        mSpeciesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Puts the arrow back down however the popup closes: by a tag pick, the header or
                // the dim area.
                menuIvKind.setImageResource(R.drawable.down);

            }
        });

        // Anchored just below the tapped filter bar with no offset.
        mSpeciesPopupWindow.showAsDropDown(view, 0,0);
    }


    /**
     * 地区popupwindow
     * @param view
     */
    private void showAreaPopupWindow(View view) {
        // Works like showSpeciesPopupWindow, but shows a plain list of area tags and keeps its
        // window in mAreaPopupWindow.
        View contentView =LayoutInflater.from(this).inflate(R.layout.pop_window_area,null);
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Single choice, as in the kind popup: all areas are unchecked before the tapped
                // one is marked.
                for (int i = 0; i < tagAreaDatas.size(); i++) {
                    tagAreaDatas.get(i).setIschecked(false);
                }
                tagAreaDatas.get(position).setIschecked(true);
                areaAdapter.notifyDataSetChanged();
                textRegion.setText(tagAreaDatas.get(position).getTagname());


                // Rebuilds the shared params with the new area and page 1, dropping any earlier
                // page value.
                params.clear();
                page = 1;
                areaParams.clear();
                areaParams.put("area",tagAreaDatas.get(position).getTagid());
                area = tagAreaDatas.get(position).getTagid();
                params.putAll(areaParams);

                // Keeps a kind picked earlier. For example, kind K then area A sends kind=K,
                // area=A, page=1, count=10 and the city.
                if (!kindParams.isEmpty()) {
                    kind = kindParams.get("kind");
                    params.put("kind",kind);

                    area = areaParams.get("area");
                    params.put("area",tagAreaDatas.get(position).getTagid());
                    params.put("city", UserUtils.getCityloc());
                    params.put("count", "10");
                    params.put("page", String.valueOf(page));
                } else {
                    // No kind has been chosen, so the request carries only area, page, count and
                    // city.
                    params.put("page",String.valueOf(page));
                    params.put("count","10");
                    params.put("city",UserUtils.getCityloc());
                }
                // Like the kind popup, this bypasses getDatas, while the area field set above
                // keeps later refreshes on the same area.
                getRecommendDatas(params);
                mAreaPopupWindow.dismiss();
            }
        });


        mAreaPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mAreaPopupWindow.setTouchable(true);
        mAreaPopupWindow.setOutsideTouchable(true);
        mAreaPopupWindow.setFocusable(true);

        mAreaPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mAreaPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不拦截触摸事件
                return false;
            }
        });
        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                menuIvRegion.setImageResource(R.drawable.down);

            }
        });

        // Anchored just below the tapped area bar with no offset.
        mAreaPopupWindow.showAsDropDown(view, 0,0);
    }

}
