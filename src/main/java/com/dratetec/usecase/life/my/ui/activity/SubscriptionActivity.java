/*
 * Shows the user's subscriptions as four tabs: a ViewPager fed by SubscriptionAdapter with the
 * labels in datas, and a MagicIndicator strip whose titles and underline come from an anonymous
 * CommonNavigatorAdapter. onCreate must inflate the layout and inject views before
 * initMagicIndicator runs, because the navigator setup uses viewPager and magicIndicator. Red-dot
 * badges on the first three tabs are chosen from string extras of the launching Intent, and every
 * page change rebuilds the strip.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.adapter.SubscriptionAdapter;
import com.dratetec.view.commonnavigator.ColorTransitionPagerTitleViewP;
import com.dratetec.view.commonnavigator.CommonNavigatorPoint;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @description 我的->我的订阅
 */

public class SubscriptionActivity extends FragmentActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The tab labels are recommended, activities, routes and topics; their order fixes the indexes
     * that the badge checks in getTitleView rely on. The same array goes to the adapter so that
     * pages and titles line up.
     */
    private String[] datas = new String[]{"推荐", "活动", "路线", "话题"};
    private SubscriptionAdapter adapter;
    private CommonNavigator commonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_subscription);
        ButterKnife.inject(this);
        adapter = new SubscriptionAdapter(SubscriptionActivity.this, getSupportFragmentManager(), datas);
        viewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonNavigatorPoint simplePagerTitleView = new ColorTransitionPagerTitleViewP(context);
                simplePagerTitleView.setText(datas[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF6B6B6B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF2B2B2B"));

                // 推荐
                if (index == 0 && !getIntent().getStringExtra("hasPointWithRecommend").equals("0")) {
                    simplePagerTitleView.showCirclePointBadge();
                }
                // 活动
                else if (index == 1 && !getIntent().getStringExtra("hasPointWithActivity").equals("1")) {
                    simplePagerTitleView.showCirclePointBadge();
                }
                // 路线
                else if (index == 2 && !getIntent().getStringExtra("hasPointWithPost").equals("2")) {
                    simplePagerTitleView.showCirclePointBadge();
                }

                // index is final, so each title's listener moves the pager to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#F8B62D"));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the underline at the fixed width set here, 40 dp converted to
                // pixels, rather than at the title's width.
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilding the navigator asks getTitleView for every tab again, so the titles
                // and badges are recreated from the same Intent extras on each page switch.
                commonNavigator.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });
    }

}
