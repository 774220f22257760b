/*
 * Shows a screen of tabbed pages: a ViewPager fed by HotTopicAdapter and a MagicIndicator tab
 * strip, both built from the same datas array. onCreate has to set the layout and inject the views
 * before the pager and the indicator are configured, since both use the injected fields. Tapping a
 * title moves the pager, and swiping the pager moves the indicator through ViewPagerHelper. Each
 * page selection asks both the navigator and the adapter to refresh, and the back view finishes
 * the activity.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.adapter.HotTopicAdapter;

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

public class HotTopicActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.hot_topic_magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.hot_topic_view_pager)
    ViewPager viewPager;
    private HotTopicAdapter adapter;
    /**
     * Shared by the adapter and the navigator; the navigator shows one title per entry, so title i
     * should match page i.
     */
    private String[] datas = { "图文", "讨论", "投票", "测试" };
    private CommonNavigator commonNavigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_hot_topic);
        // Must come after setContentView, because injection looks up the views in that layout; the
        // three fields are null until this call.
        ButterKnife.inject(this);
        adapter = new HotTopicAdapter(this, getSupportFragmentManager(), datas);
        viewPager.setAdapter(adapter);
        // Kept after setAdapter because it binds the indicator to viewPager and later uses
        // adapter.
        initMagicIndicator();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip instead of letting them scroll,
        // so with four titles each one takes a quarter of the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Because datas is set at declaration, this returns 4.
                return datas == null ? 0 : datas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A color-transition title blends from the normal color to the selected color as
                // the pager scrolls toward its page.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas[index]);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F8B62D"));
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
                // MODE_EXACTLY draws the underline at the fixed lineWidth rather than the title's
                // width; 40 dp is converted to pixels for the device density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Relays the pager's scroll and selection events to the indicator, so the underline and
        // the title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Runs on every page selection, whether it came from a tab tap or a swipe.
                commonNavigator.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
