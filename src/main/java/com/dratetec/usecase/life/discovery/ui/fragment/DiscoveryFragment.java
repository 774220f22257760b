/*
 * Builds the home screen of the discovery section: a ViewPager of three tabs driven by a
 * MagicIndicator title bar, plus a header with city, search and publish shortcuts. onCreateView
 * runs a fixed order: initViews binds views and attaches the pager adapter, setListeners wires
 * clicks onto those views, initMagicIndicator1 ties the indicator to the already-adapted pager,
 * and isNetWork decides whether to load data or show a retry panel. The publish shortcuts all lead
 * into start, which gates them on login and maps a type string to the matching activity. The datas
 * array is the shared source of tab titles for both the pager adapter and the navigator.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dratetec.bein.R;
import com.dratetec.supports.zxing.CaptureActivity;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.activity.CitySelectActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.discovery.adapter.DiscoveryHomePagerAdapter;
import com.dratetec.usecase.life.guide.ui.activity.SearchMainActivity;
import com.dratetec.usecase.life.publish.ui.activity.CategoryListActivity;
import com.dratetec.usecase.life.publish.ui.activity.LaunchFeedActivity;
import com.dratetec.usecase.life.publish.ui.activity.LaunchRecommendActivity;
import com.dratetec.usecase.life.publish.ui.activity.LaunchTopicActivity;
import com.dratetec.utils.UserUtils;
import com.jude.utils.JUtils;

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

/**
 * IN圈首页
 */

public class DiscoveryFragment extends BaseFragment {
    private View view;
    private ViewPager mViewPager;
    private CommonNavigator commonNavigator;

    private String city;
    private String city_name;
    /**
     * Tab titles; the same array feeds the pager adapter and the navigator, so title i matches
     * page i, and its length sets the tab count.
     */
    private String[] datas = new String[]{"IN话题", "IN活动", "IN广场"};

    private View viewFun;

    private ImageView viewScan;
    private LinearLayout viewSearch;
    private ImageView viewLoc;
    private View viewRecommend;
    private View viewActivity;
    private View viewTopic;
    private View viewMark;

    private DiscoveryHomePagerAdapter mDiscoveryHomePagerAdapter;
    private LinearLayout lin_search;
    private RelativeLayout imgLoadFail;
    /**
     * Keys passed from the click listeners to start, whose switch matches on these same constants;
     * any other key matches no case and does nothing.
     */
    private static final String RECOMMEND = "recommend";
    private static final String ACTIVITY = "activity";
    private static final String TOPIC = "topic";
    private static final String MARK = "mark";
    private LinearLayout lin_scan;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        view = inflater.inflate(R.layout.fragment_bein_discovery2, null);
        initViews();
        setListeners();
        initMagicIndicator1();
        // Runs last because it may touch imgLoadFail, which initViews binds.
        isNetWork();
        return view;
    }

    public void isNetWork() {

        // Without a connection the progress dialog is dismissed and the load-fail panel is shown;
        // tapping it calls isNetWork again, re-checking the network and replacing the listener
        // each time, until a check passes and getDatas runs.
        if (!JUtils.isNetWorkAvilable()) {
            Toast.makeText(getActivity(), "网络连接不可用，请稍后重试", Toast.LENGTH_SHORT).show();
            CustomProcessDialog.dismiss();
            imgLoadFail.setVisibility(View.VISIBLE);
            imgLoadFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isNetWork();
                }
            });

        } else {
            getDatas();
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        // Built before the pager is looked up and given the child fragment manager, so the tab
        // pages are nested fragments owned by this fragment.
        mDiscoveryHomePagerAdapter = new DiscoveryHomePagerAdapter(getActivity(), getChildFragmentManager(),datas);//实例化适配器
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mDiscoveryHomePagerAdapter);//设置适配器
        viewLoc = (ImageView) view.findViewById(R.id.bein_main_title_city_loc);
        viewSearch = (LinearLayout) view.findViewById(R.id.bein_main_title_search);
        viewFun = view.findViewById(R.id.ll_fun);
        viewRecommend = view.findViewById(R.id.ll_recommend);
        viewActivity = view.findViewById(R.id.ll_activity);
        viewTopic = view.findViewById(R.id.ll_topic);
        viewMark = view.findViewById(R.id.ll_mark);
        imgLoadFail = (RelativeLayout) view.findViewById(R.id.img_load_fail);

    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Opens city selection expecting a result; onActivityResult here only hands that result to
        // the superclass.
        viewLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                startActivityForResult(intent, 0X201);
            }
        });
        // viewScan is never bound to a view
        if (viewScan != null) {
            viewScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), CaptureActivity.class));
                }
            });
        }
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchMainActivity.class));
            }
        });
        // Tapping the fun panel hides it with INVISIBLE, so it still takes up its space in the
        // layout.
        viewFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.INVISIBLE);
            }
        });
        viewRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(RECOMMEND);
            }
        });
        viewActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(ACTIVITY);
            }
        });
        viewTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(TOPIC);
            }
        });
        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MARK);
            }
        });
    }

    private void start(String type) {
        // When no user is logged in nothing is launched; a dialog offers to open LoginActivity and
        // cancel only dismisses it, so the user must tap the shortcut again after logging in.
        if (!UserUtils.isLogin()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("请先登录！");
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            // A switch on String compares with equals, so the constants need not be the same
            // instances; a null type would throw NullPointerException, but every caller here
            // passes one of the four constants.
            switch (type) {
                case RECOMMEND:
                    startActivity(new Intent(getActivity(), LaunchRecommendActivity.class));//IN推荐
                    break;
                case ACTIVITY:
                    Intent cateIntent = new Intent(getActivity(), CategoryListActivity.class);//IN活动
                    // ACTIVITY opens the category list with categoryType 1 and an empty fid rather
                    // than a dedicated launch screen.
                    cateIntent.putExtra("categoryType", 1);
                    cateIntent.putExtra("fid", "");
                    startActivity(cateIntent);
                    break;
                case TOPIC:
                    startActivity(new Intent(getActivity(), LaunchTopicActivity.class));//IN话题
                    break;
                case MARK:
                    startActivity(new Intent(getActivity(), LaunchFeedActivity.class));//IN便签
                    break;
            }
        }
    }

    private void initMagicIndicator1() {
        MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator1);
        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array; with datas as initialized this returns 3.
                return datas == null ? 0 : datas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas[index]);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F8B62D"));
                // Tapping title i moves the pager to page i; index is final so each listener
                // captures its own value.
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
                indicator.setColors(Color.parseColor("#F8B62D"));
                // MODE_EXACTLY draws the underline at the fixed 60 dp width set below, independent
                // of the title text width.
                indicator.setMode(indicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context,60));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so the underline
        // and title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // On every page selection both the navigator and the pager adapter are told their data
        // changed, which redraws the titles and asks the adapter to refresh its pages.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                commonNavigator.notifyDataSetChanged();
                mDiscoveryHomePagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
