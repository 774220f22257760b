/*
 * Shows a three-tab seat picker and returns the chosen seat to the activity that started it.
 * onCreate builds the pager adapter from the tab names and the bid in the launch intent, links a
 * MagicIndicator tab strip to the pager and registers with EventBus. When an EventNotify of type
 * 1, 2 or 3 arrives, its type, content and data are returned as type, code and boxid in a
 * RESULT_OK intent, and the screen closes. onDestroy unregisters.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.adapter.ReserveSeatAdapter;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ReserveSeatActivity<br/>
 * 预订桌位
 */
public class ReserveSeatActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    private CommonNavigator commonNavigator;
    /**
     * Tab labels; the same array feeds both the adapter and the indicator, so both show the same
     * count and order.
     */
    private String[] datas = {"大厅", "卡座", "包厢"};
    private ReserveSeatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_reserve_seat);
        ButterKnife.inject(this);
        tvTitle.setText("预订桌位");
        initViews();

        adapter = new ReserveSeatAdapter(this, getSupportFragmentManager(), datas, getIntent().getStringExtra("bid"));
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        initMagicIndicator();

        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.clearCaches();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is guarded against null; with the array set in its initializer it is
                // 3.
                return datas == null ? 0 : datas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas[index]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                // Normal and selected colors are both black, so only the line indicator marks the
                // selected tab.
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index; the binding below then
                        // moves the line to match.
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
                // MODE_EXACTLY fixes the line at 40dp, converted to pixels for the screen density.
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));

        // bind passes pager scrolls and selections on to the indicator, so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page change refreshes both the title strip and the adapter's pages.
                commonNavigator.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops further events from being delivered to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(EventNotify en) {
        // Only types 1 to 3 close the picker; any other EventNotify is ignored here. For example,
        // type "2" with content "B5" returns type=2 and code=B5, and Reserve1Activity then shows
        // the booth label with B5.
        if (en.getType().equals("1") || en.getType().equals("2") || en.getType().equals("3")) {
            Intent intent = new Intent();
            intent.putExtra("type", en.getType());
            intent.putExtra("code", en.getContent());
            intent.putExtra("boxid", en.getData());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
