/*
 * Shows one discovery square entry in one of two layouts, chosen by the "pos" extra. When it is
 * "0", a tab strip and view pager are filled with tags fetched from the server; otherwise a
 * pull-to-refresh list of items for the tag id is fetched page by page. initViews reads the extras
 * and picks the mode. getSquareDatas builds the pager adapter and then initMagicIndicator binds
 * the tab strip to it, while getSquareItemDatas replaces or appends list rows. Both requests read
 * the shared fid and page fields when their parameters are built, and the list callbacks move page
 * up or down to track the last page actually loaded.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.SquareItemAdapter;
import com.dratetec.usecase.life.discovery.adapter.SquareItemViewPagerAdapter;
import com.dratetec.usecase.life.discovery.model.bean.SquareItemResponse;
import com.dratetec.usecase.life.discovery.model.bean.SquareTagResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SquareItemActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.back)
    ImageView ivBack;
    @InjectView(R.id.bein_square_item_list_view)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Inner ListView of the pull-to-refresh widget; it is set in initViews and receives the item
     * adapter.
     */
    private ListView mListView;

    @InjectView(R.id.bein_magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.main_view_pager)
    ViewPager mViewPager;

    @InjectView(R.id.activity_square_item_one)
    LinearLayout linOne;
    @InjectView(R.id.activity_square_item_two)
    LinearLayout linTwo;

    private SquareItemAdapter adapter;
    /**
     * Rows backing the item adapter. The adapter is created over this same list object, so the
     * list is cleared and appended in place rather than replaced.
     */
    private List<SquareItemResponse.DataBean> list = new ArrayList<>();

    private SquareItemViewPagerAdapter vAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Tags shown both as pager pages and as tab titles; the navigator adapter reads them by index,
     * so tabs and pages line up.
     */
    private List<SquareTagResponse.DataBean> tagList = new ArrayList<>();

    private String fid;
    private String pos;
    /**
     * 1-based page number sent with each request. Pull-down resets it to 1 and pull-up advances it
     * before the request is built.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_item);
        // Injection must follow setContentView so the views exist, and must precede initViews,
        // which uses the injected fields at once.
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        Intent intent = getIntent();
        if (intent != null) {
            tvTitle.setText(intent.getStringExtra("title"));
            fid = intent.getStringExtra("tagId");
            pos = intent.getStringExtra("pos");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView = mPullToRefreshListView.getRefreshableView();

        // The first request starts here, before the refresh listener is attached, and only one of
        // the two containers stays visible.
        if (pos.equals("0")) {
            getSquareDatas();
            linOne.setVisibility(View.VISIBLE);
            linTwo.setVisibility(View.GONE);
        } else {
            getSquareItemDatas();
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.VISIBLE);
        }

        // Only the item list mode fetches on a pull. page is changed first because getParams reads
        // it when the request runs. Example: after two pull-ups page is 3, and a pull-down sets it
        // back to 1 so the next response clears the rows.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                if (!pos.equals("0")) {
                    getSquareItemDatas();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                if (!pos.equals("0")) {
                    getSquareItemDatas();
                }
            }
        });
    }

    /**
     * Must run after vAdapter is installed on mViewPager, because the page listener below calls
     * vAdapter, and ViewPagerHelper forwards the pager's scrolling and selection to the tab strip.
     */
    private void initMagicIndicator() {

        commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagList == null ? 0 : tagList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tagList.get(index).getTitle());
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF6B6B6B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF353535"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFF5BE1D"));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // In MODE_EXACTLY the underline has this fixed width, 54dp converted to pixels,
                // whatever the title width.
                indicator.setLineWidth(UIUtil.dip2px(context, 54));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // On each page change, both the tab strip and the pager adapter are told to redraw.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener () {
            @Override
            public void onPageSelected(int position) {
                commonNavigator.notifyDataSetChanged();
                vAdapter.notifyDataSetChanged();
            }
        });

    }


    private void getSquareDatas() {
        // Fetches the tags for fid. On success the tags are appended, a new pager adapter is built
        // over tagList, and the indicator is set up after the adapter, in that order. A result
        // flagged as failed does nothing, and a network error shows a toast.
        JsonRequest request = new JsonRequest("http://www.server.example/rest/app/thread/famous/v2/cate", SquareTagResponse.class, new Response.Listener<SquareTagResponse>() {
            @Override
            public void onResponse(SquareTagResponse response) {
                if (response.isResult()) {
                    tagList.addAll(response.getData());
                    vAdapter = new SquareItemViewPagerAdapter(SquareItemActivity.this, getSupportFragmentManager(), tagList);
                    mViewPager.setAdapter(vAdapter);
                    initMagicIndicator();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            // Returning 0 ranks this request equal to any other in the queue's ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form parameters: the tag id, the current page and a fixed page size of
                // 10.
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }


    private void getSquareItemDatas() {
        // Fetches one page of items for fid and merges it into list according to the pull
        // direction.
        JsonRequest request = new JsonRequest("http://www.server.example/rest/app/thread/famous/v2/list", SquareItemResponse.class, new Response.Listener<SquareItemResponse>() {
            @Override
            public void onResponse(SquareItemResponse response) {
                // The refresh spinner is stopped first, in both the success and error paths, so
                // the list can accept the next pull.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.isResult()) {
                    // A pull-down has reset page to 1, so in pull-from-start mode the old rows are
                    // dropped before the new ones are added; otherwise the new page is appended
                    // after them.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        list.clear();
                    }
                    list.addAll(response.getData());
                    // The adapter is created once over list; later responses only notify it,
                    // because it already holds the same list object.
                    if (adapter == null) {
                        adapter = new SquareItemAdapter(SquareItemActivity.this, list);
                        mListView.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A result flagged as failed on a pull-up is treated as no more data, and page
                    // is stepped back so the next pull-up asks for the same page again. Example:
                    // at page 2 a pull-up makes it 3, the result is false, and page returns to 2.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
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
                // An error on a pull-up likewise undoes the increment, so a retry requests the
                // page that failed.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
                ToastUtils.show(getContext(), "请求数据失败");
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
                // uid is sent only when the local user model has one.
                if (BeinLocalUserDataModel.uid != null) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }


}
