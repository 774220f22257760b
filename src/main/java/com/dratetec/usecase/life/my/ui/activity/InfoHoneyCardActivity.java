/*
 * Shows two paged tabs of card usage with a tab bar above them. The datas array is the single
 * source of tab labels: it is passed to HoneyCardAdapter for the pages and read by the navigator
 * adapter for the titles, so both show the same count. initMagicIndicator builds the tab bar,
 * links it to the ViewPager, and on each page change tells both the navigator and the pager
 * adapter to refresh.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.adapter.HoneyCardAdapter;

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

public class InfoHoneyCardActivity extends BaseActivity {

    /**
     * Two labels, so getCount returns 2 and the pager adapter receives the same two entries.
     */
    private String[] datas = {"未使用的品牌", "已使用的品牌"};
    private CommonNavigator commonNavigator;
    private HoneyCardAdapter adapter;


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_info_honey_card);
        ButterKnife.inject(this);
        tvTitle.setText("使用详情");
        // The pager gets its adapter before initMagicIndicator links the tab bar to it.
        adapter = new HoneyCardAdapter(this, getSupportFragmentManager(), datas);
        viewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when datas is null, which shows an empty tab bar.
                return datas == null ? 0 : datas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas[index]);
                // ColorTransitionPagerTitleView blends between white and the selected color while
                // the pager scrolls, so the active tab appears in the accent color.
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
                // MODE_EXACTLY draws the line at the fixed width set next, here 85dp converted to
                // pixels, rather than the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 85));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // colors follow the swipe.
        ViewPagerHelper.bind(magicIndicator, viewPager);


        // On every page selection both the tab bar and the pager adapter are told their data
        // changed, so the titles and pages are rebuilt each time.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commonNavigator.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });


    }
}
